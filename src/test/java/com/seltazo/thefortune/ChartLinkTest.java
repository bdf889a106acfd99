/*
 * Checks the chart's shareable link in both directions, and its PDF export. A chart is made
 * through the numerology form, and its share button yields a link. open() feeds such a link back
 * to MainActivity as a VIEW intent, which must forward it to ChartActivity. The PDF test answers
 * the app's create-document request with a temporary file and reads the bytes written to it.
 */
package com.seltazo.thefortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.seltazo.thefortune.numerology.ChartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChartLinkTest {

    @Before
    public void setUp() {
        Host.freshDatabase();
    }

    /**
     * Returns the ChartActivity that MainActivity starts for the link; Host.follow fails if
     * anything else was started. settle lets the chart's background loading post its results
     * before the caller reads the views.
     */
    public static ChartActivity open(String link) throws InterruptedException {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        ChartActivity chart = Host.follow(main, ChartActivity.class);
        Host.settle();
        return chart;
    }

    @Test
    public void sharedLinkOpensTheSameChart() throws Exception {
        ChartActivity chart = NumerologyTest.submit("Asha Rao", "14-03-1987", R.id.femaleRadio);
        chart.findViewById(R.id.share_chart_btn).performClick();
        Intent chooser = shadowOf(chart).getNextStartedActivity();
        // The share button starts a chooser, so the real ACTION_SEND intent is the one wrapped
        // inside it as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        Uri uri = Uri.parse(link);
        assertEquals("links.example", uri.getAuthority());
        // The apn parameter carries the app's own package name.
        assertEquals("com.seltazo.thefortune", uri.getQueryParameter("apn"));

        ChartActivity opened = open(link);
        assertEquals("Asha Rao", NumerologyTest.text(opened, R.id.nameDisplay));
        // Driver, conductor and kua read back from the link must match the chart that was shared:
        // 5, 6 and 2 for this person.
        assertEquals("5 6 2", NumerologyTest.text(opened, R.id.driverNo) + " " + NumerologyTest.text(opened, R.id.conductorNo)
                + " " + NumerologyTest.text(opened, R.id.kuaNo));
    }

    @Test
    public void linkWithoutNameGoesHome() throws Exception {
        // Uri.encode escapes the inner link's ? and & so they stay inside the outer link
        // parameter. The inner link has db and gn but no name, which the chart must treat as a
        // failure.
        ChartActivity chart = open("https://links.example?link=" + Uri.encode("https://chart.example?db=1&gn=f"));
        assertEquals("Failed to load chart !", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chartIsWrittenToPdf() throws Exception {
        ChartActivity chart = NumerologyTest.submit("Asha Rao", "14-03-1987", R.id.femaleRadio);
        chart.findViewById(R.id.geneate_pdf_btn).performClick();
        Intent create = shadowOf(chart).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("Asha Rao.pdf", create.getStringExtra(Intent.EXTRA_TITLE));

        File file = File.createTempFile("chart", ".pdf");
        shadowOf(chart).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF can be searched as text
        // without bytes being lost or merged.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf.contains("(Name: Asha Rao)") && pdf.contains("(Date of birth: 14-03-1987)") && pdf.contains("(4           9           2) Tj"));
        assertEquals("PDF Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_VIEW, shadowOf(chart).getNextStartedActivity().getAction());
    }
}
