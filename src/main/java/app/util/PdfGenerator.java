/*
 * Collects the chart as text lines: the app name, the person's details, then the three grid rows
 * in GRID order. It turns those lines into one content stream of text operators and wraps it in
 * five numbered objects. Each object is written after the header while its byte offset is noted in
 * the cross-reference table, and the trailer then points at that table. The whole file is built in
 * memory and copied to out only at the end.
 */
package app.util;

import android.content.Context;

import com.seltazo.thefortune.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.data.User;

/**
 * Writes a chart as a one-page PDF 1.4 document: text lines in the standard Helvetica font.
 */
public class PdfGenerator {

    /* the boxes in the Lo Shu order, row by row */
    public static final int[][] GRID = {{4, 9, 2}, {3, 5, 7}, {8, 1, 6}};

    /**
     * boxValues is indexed by box number minus one, as NumerologyChart.boxValues answers it, so it
     * needs nine entries.
     */
    public static void write(OutputStream out, Context context, User user, String[] boxValues) throws IOException {
        List<String> lines = new ArrayList<>();
        lines.add(context.getString(R.string.app_name));
        lines.add("Name: " + user.name);
        lines.add("Date of birth: " + new SimpleDateFormat("dd-MM-yyyy").format(user.dob));
        lines.add("Gender: " + (user.gender ? "Male" : "Female"));
        lines.add("Driver: " + user.driverNo + "   Conductor: " + user.conductorNo + "   Kua: " + user.kuaNo);
        lines.add("");
        for (int[] row : GRID) {
            StringBuilder line = new StringBuilder();
            for (int box : row) {
                String value = boxValues[box - 1];
                // Each cell is padded to 12 characters, and an empty box shows "-".
                line.append(String.format("%-12s", value.isEmpty() ? "-" : value));
            }
            // trim removes the padding after the last cell.
            lines.add(line.toString().trim());
        }

        // BT starts text, F1 sets the font at 14 points, TL sets a 20-point line step, and Td
        // starts at 72, 770 from the bottom-left; T* after each line moves down one step.
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 20 TL 72 770 Td\n");
        for (String line : lines) {
            // Backslashes are escaped first, so the backslashes added before parentheses are not
            // doubled.
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        // ISO-8859-1 gives one byte per char, so the Length below counts bytes; characters outside
        // it become '?'.
        byte[] stream = text.toString().getBytes(StandardCharsets.ISO_8859_1);

        // Objects are numbered 1 to 5 by position, and the references such as "2 0 R" and "4 0 R"
        // depend on this order.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, StandardCharsets.ISO_8859_1) + "\nendstream"
        };
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        // The count includes the free entry for object 0, and each entry is exactly 20 bytes,
        // newline included.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // The offset is taken before the object is written, so it is where that object starts.
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            pdf.write(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        // startxref tells a reader where the cross-reference table begins.
        int xrefOffset = pdf.size();
        pdf.write((xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xrefOffset + "\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        pdf.writeTo(out);
    }
}
