/*
 * Shows a numerology chart for one User, either passed in the fragment arguments or rebuilt from a
 * shared link whose nm, gn and db query parameters carry the name, gender and a masked birth
 * timestamp. Both paths end in fillChartViews, which fills the layout and the nine-entry boxValues
 * array, and then call setupButtons and checkIfSaved. checkIfSaved and the save menu item run work
 * on TaskExecutor's pool with a ChartSaveCallback. That callback changes saveEnabled and
 * invalidates the menu, so onPrepareOptionsMenu shows or hides the save item. The share button
 * writes the same three parameters that the link path reads back, and onActivityResult answers the
 * PDF button's document request.
 */
package app.chart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.data.User;
import app.linkdata.LinkData;
import app.linkdata.LinkValidator;
import app.links.LinkBuilder;
import app.links.LinkService;
import app.matchmaking.UserLoadTask;
import app.util.NumberCalculator;
import app.util.NumerologyChart;
import app.util.PdfGenerator;
import app.util.TaskExecutor;
import app.util.TaskRunner;

import com.google.firebase.FirebaseApp;
import com.seltazo.thefortune.MainActivity;
import com.seltazo.thefortune.R;
import com.seltazo.thefortune.numerology.ChartActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import lessons.LearnNumerologyFragment;

@SuppressWarnings("Convert2MethodRef")
public class ChartFragment extends Fragment
{
  /**
   * The chart on screen. It is null until the arguments or the link data supply it, so saving and
   * the saved-check do nothing while it is null.
   */
  public User chart;
  /**
   * Nine box strings copied in by fillChartViews. The PDF writer and the remedies screen read
   * them, so they only hold chart data after a chart has been filled.
   */
  public final String[] boxValues = new String[9];
  /**
   * onPrepareOptionsMenu reads this to decide whether the save item is shown. ChartSaveCallback
   * sets it true when the chart is found unsaved and false after a save.
   */
  public boolean saveEnabled = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View root = inflater.inflate(R.layout.chart_layout, container, false);
    Bundle bundle = getArguments();

    ProgressBar progress = root.findViewById(R.id.chart_progress);
    // Arguments that hold a User take the direct path. Otherwise the chart is rebuilt
    // asynchronously from link data while the progress bar is visible.
    if (bundle.getSerializable("com.example.thefortune.numeroscope") != null)
    {
      chart = (User) getArguments().getSerializable("com.example.thefortune.numeroscope");
      fillChartViews(root, chart, boxValues, requireContext());
      setupButtons(root);
      checkIfSaved();
    } else
    {
      progress.setVisibility(View.VISIBLE);
      LinkService.getInstance()
          .getLink(getActivity().getIntent())
          .addSuccessListener(getActivity(), dynamicLinkData ->
          {
            if (dynamicLinkData != null)
            {
              Uri deepLink = null;
              LinkData data = dynamicLinkData.data;
              if (data != null)
              {
                String link = data.deepLink;
                if (link != null)
                  deepLink = Uri.parse(link);
              }

              // Each parameter is null when there is no deep link or the link lacks that key. A db
              // value that is not a valid long also leaves parsedDate null. If any of the three is
              // missing, the user is sent back to MainActivity.
              String name = deepLink != null ? deepLink.getQueryParameter("nm") : null;
              String genderString = deepLink != null ? deepLink.getQueryParameter("gn") : null;
              String dateString = deepLink != null ? deepLink.getQueryParameter("db") : null;
              Long parsedDate = null;
              if (dateString != null)
              {
                try
                {
                  parsedDate = Long.parseLong(dateString);
                } catch (NumberFormatException ignored)
                {
                }
              }

              if (name == null || genderString == null || parsedDate == null)
              {
                progress.setVisibility(View.GONE);
                Toast.makeText(requireContext(), "Failed to load chart !", Toast.LENGTH_LONG)
                    .show();

                startActivity(new Intent(requireContext(), MainActivity.class));
                return;
              }

              // Only the exact value "m" counts as male; any other gn value, including "M", is
              // treated as female.
              boolean gender = genderString.equals("m");

              long date = parsedDate;
              // The share button masks the timestamp with this same constant. XOR with the same
              // key twice restores the original millisecond value.
              long key = 0xf3908fc90210eL;
              date = date ^ key;
              Date dob = new Date(date);

              Calendar c = Calendar.getInstance();
              c.setTime(dob);
              int year = c.get(Calendar.YEAR);
              int month = c.get(Calendar.MONTH);
              // Calendar.MONTH is zero-based, so January comes back as 0 and is shifted to 1
              // before reduction.
              month++;

              int day = c.get(Calendar.DAY_OF_MONTH);

              int driverNo, conductorNo, kuaNo;
              driverNo = NumberCalculator.reduceDigits(day, true);
              int temp = NumberCalculator.reduceDigits(year, false);
              temp += NumberCalculator.reduceDigits(month, false);
              temp += NumberCalculator.reduceDigits(day, false);
              // Remainders 1 to 8 stay as they are and a multiple of 9 becomes 9. For example, a
              // sum of 18 gives 0 and so conductor number 9, and a sum of 13 gives 4.
              temp %= 9;
              conductorNo = temp == 0 ? 9 : temp;
              temp = NumberCalculator.reduceDigits(year, true);
              // For a male chart the value becomes its distance from 11, so 7 becomes |7 - 11| =
              // 4. For a female chart 4 is added, so 7 becomes 11 and then 11 % 9 = 2. The same
              // mapping of 0 to 9 follows.
              if (gender)
              {
                temp -= 11;
                temp = Math.abs(temp);
              } else
                temp += 4;
              temp %= 9;
              kuaNo = temp == 0 ? 9 : temp;

              User u = new User();
              u.name = name;
              u.dob = dob;
              u.gender = gender;
              u.kuaNo = kuaNo;
              u.conductorNo = conductorNo;
              u.driverNo = driverNo;
              chart = u;
              fillChartViews(root, chart, boxValues, requireContext());
              setupButtons(root);
              checkIfSaved();
              progress.setVisibility(View.GONE);

              // Storing the rebuilt chart in the arguments bundle lets a later onCreateView with
              // these arguments take the direct path instead of resolving the link again.
              bundle.putSerializable("com.example.thefortune.numeroscope", chart);
            } else
            {
              progress.setVisibility(View.GONE);
              Toast.makeText(requireContext(), "Failed to load chart !", Toast.LENGTH_LONG)
                  .show();

              startActivity(new Intent(requireContext(), MainActivity.class));
            }
          })
          .addFailureListener(getActivity(), e ->
          {
            Toast.makeText(requireContext(), "Failed to load chart !", Toast.LENGTH_LONG)
                .show();
            startActivity(new Intent(requireContext(), MainActivity.class));
          });
    }

    // Opts the fragment into the options menu callbacks, so onPrepareOptionsMenu and
    // onOptionsItemSelected run for it.
    setHasOptionsMenu(true);
    return root;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Save inserts the current chart on the pool through ChartRunnable mode 0, and
    // ChartSaveCallback handles the outcome. Returning false leaves the event unconsumed, so other
    // handlers still see it.
    if (item.getItemId() == R.id.user_save)
    {
      if (this.chart != null)
      {
        TaskExecutor instance = TaskExecutor.getInstance();

        ChartRunnable chartRunnable = new ChartRunnable(ChartFragment.this);
        ChartSaveCallback callback = new ChartSaveCallback(this);

        instance.pool.execute(new TaskRunner(instance, chartRunnable, callback));
      }
    }
    return false;
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu)
  {
    // invalidateOptionsMenu, called from ChartSaveCallback, re-runs this method so the item tracks
    // saveEnabled.
    menu.findItem(R.id.user_save).setVisible(saveEnabled);
  }

  /**
   * Runs UserLoadTask on the pool and hands its result to ChartSaveCallback.onResult. That method
   * enables the save item only when the Boolean result is false.
   */
  public final void checkIfSaved()
  {
    if (this.chart != null)
    {
      TaskExecutor instance = TaskExecutor.getInstance();

      final UserLoadTask userFoundCallable = new UserLoadTask(this);

      ChartSaveCallback callback = new ChartSaveCallback(this);

      instance.pool.execute(new TaskRunner(instance, userFoundCallable, callback));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Cancelled requests are ignored. Request code 0 is the document-creation request started by
    // the PDF button.
    if (resultCode != Activity.RESULT_OK)
      return;

    if (requestCode == 0)
    {
      Uri uri = data.getData();
      // try-with-resources closes the stream after the PDF is written, including when writing
      // throws. An IOException shows a toast and skips opening the viewer.
      try (OutputStream output = requireContext().getContentResolver().openOutputStream(uri))
      {
        PdfGenerator.write(output, requireContext(), this.chart, this.boxValues);
        Toast.makeText(requireContext(), "PDF Saved", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // The viewer gets a read grant on the chosen URI, and NO_HISTORY keeps it out of the back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
      } catch (IOException e)
      {
        Toast.makeText(requireContext(), "Couldn't save to PDF", Toast.LENGTH_SHORT).show();
      }
    }
  }

  public final void setupButtons(View root)
  {
    Button remedies = root.findViewById(R.id.view_remedies_btn);
    Button mahadasha = root.findViewById(R.id.view_mahadasha_btn);
    Button pdf = root.findViewById(R.id.geneate_pdf_btn);
    Button share = root.findViewById(R.id.share_chart_btn);

    remedies.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        ChartActivity activity = (ChartActivity) getActivity();
        Bundle args = new Bundle();
        // The remedies screen receives the nine box values filled by fillChartViews.
        args.putStringArray("com.example.thefortune.numerology.ChartFragment", boxValues);
        Fragment f = new LearnNumerologyFragment(2);
        f.setArguments(args);
        activity.showFragment(f);
      }
    });


    mahadasha.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        ChartActivity activity = (ChartActivity) getActivity();
        Bundle args = new Bundle();
        // The mahadasha screen receives only the birth date.
        args.putSerializable("com.example.thefortune.numeroscope.Mahadasha", chart.dob);
        Fragment f = new LearnNumerologyFragment(1);
        f.setArguments(args);
        activity.showFragment(f);
      }
    });

    pdf.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        Toast.makeText(requireContext(), "Creating the PDF...", Toast.LENGTH_SHORT).show();
        // The chart name becomes the suggested file name, so a chart named Chart gives
        // "Chart.pdf".
        String name = chart.name + ".pdf";

        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, name);

        // Request code 0 routes the chosen document URI to onActivityResult, which writes the PDF
        // there.
        startActivityForResult(intent, 0);
      }
    });

    share.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        Uri.Builder deepLink = new Uri.Builder();
        // Builds the payload link with the same nm, db and gn keys that onCreateView reads. db is
        // the birth time in milliseconds XORed with the shared constant.
        deepLink.scheme("https")
            .authority("chart.example")
            .appendQueryParameter("nm", chart.name)
            .appendQueryParameter("db", Long.toString(chart.dob.getTime() ^ 0xf3908fc90210eL))
            .appendQueryParameter("gn", chart.gender ? "m" : "f");

        LinkBuilder linkBuilder = LinkService.getInstance().newBuilder();
        linkBuilder.linkParams.putParcelable("link", deepLink.build());

        String linkDomain = "https://links.example";
        if (linkDomain.matches(
            "(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") ||
            linkDomain.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$"))
          linkBuilder.builderParams.putString("domain",
              linkDomain.replace("https://", ""));

        linkBuilder.builderParams.putString("domainUriPrefix", linkDomain);

        Bundle appParams = new Bundle();
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        String packageName = firebaseApp.getApplicationContext().getPackageName();
        // The app's package name is added to the link parameters under "apn".
        appParams.putString("apn", packageName);

        linkBuilder.linkParams.putAll(appParams);

        Bundle builderParams = linkBuilder.builderParams;
        // After verification a ready "dynamicLink" may be present. A URL is assembled by hand only
        // when it is absent.
        LinkValidator.verify(builderParams);
        Uri dynamicUrl = builderParams.getParcelable("dynamicLink");

        if (dynamicUrl == null)
        {
          // Scheme, authority and path come from domainUriPrefix. Each non-null entry of the
          // "parameters" bundle becomes a query parameter, so an entry "apn" gives ?apn= followed
          // by its value.
          Uri.Builder uriBuilder = new Uri.Builder();
          String domainUriPrefix = builderParams.getString("domainUriPrefix");
          Uri uriPrefix = Uri.parse(domainUriPrefix);
          uriBuilder.scheme(uriPrefix.getScheme());
          uriBuilder.authority(uriPrefix.getAuthority());
          uriBuilder.path(uriPrefix.getPath());

          Bundle parameters = builderParams.getBundle("parameters");
          for (String key : parameters.keySet())
          {
            Object parameter = parameters.get(key);
            if (parameter == null)
              continue;

            uriBuilder.appendQueryParameter(key, parameter.toString());
          }

          dynamicUrl = uriBuilder.build();
        }

        // Shares the link as plain text through a chooser, with the chart name in the subject.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share " + chart.name + "'s chart");
        shareIntent.putExtra(Intent.EXTRA_TEXT, dynamicUrl.toString());

        startActivity(Intent.createChooser(shareIntent, "Share chart"));
      }
    });
  }

  /**
   * Static: it computes everything from chart and writes the nine box strings into the caller's
   * boxValues array, which must hold at least nine entries. context is used only to look up the
   * meaning string resources.
   */
  public static void fillChartViews(View root, User chart, String[] boxValues, Context context)
  {
    NumerologyChart numerology = new NumerologyChart(chart);

    TextView nameDisplay = root.findViewById(R.id.nameDisplay);
    TextView dateDisplay = root.findViewById(R.id.dateDisplay);
    TextView genderDisplay = root.findViewById(R.id.genderDisplay);

    TextView spellingTotal = root.findViewById(R.id.spellingTotal);
    TextView spellingScore = root.findViewById(R.id.spellingScore);

    TextView firstNameTotal = root.findViewById(R.id.firstNameTotal);
    TextView firstNameScore = root.findViewById(R.id.firstNameScore);

    TextView driver = root.findViewById(R.id.driverNo);
    TextView conductor = root.findViewById(R.id.conductorNo);
    TextView kua = root.findViewById(R.id.kuaNo);

    TextView friends = root.findViewById(R.id.friends);
    TextView nonFriends = root.findViewById(R.id.nonfriends);
    TextView neutrals = root.findViewById(R.id.neutral);
    TextView luckyColors = root.findViewById(R.id.luckycol);
    TextView personalNo = root.findViewById(R.id.personalno);

    //Spelling Layout
    TextView spellingTotalNumber = root.findViewById(R.id.spellingTotalValue);
    TextView spellingTotalMeaning = root.findViewById(R.id.spellTotalMeaning);
    TextView spellingTotalMeaningBusiness =
        root.findViewById(R.id.spellTotalMeaning_Business);

    TextView firstSpellingTotalNumber = root.findViewById(R.id.firstspellingTotalValue);
    TextView firstSpellingTotalMeaning = root.findViewById(R.id.firstspellTotalMeaning);
    TextView firstSpellingMeaningBusiness =
        root.findViewById(R.id.firstspellTotalMeaning_Business);

    ConstraintLayout spellNameLayout = root.findViewById(R.id.name_spell_meaning);
    ConstraintLayout spellFirstNameLayout = root.findViewById(R.id.first_name_spell_meaning);

    TextView[] boxes = new TextView[9];
    int[] boxIds = {
        R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5, R.id.box6, R.id.box7,
        R.id.box8, R.id.box9
    };

    // Box views are looked up by position, so boxes[0] is box1 and values[i] lands in box i+1.
    for (int i = 0; i < 9; i++)
      boxes[i] = root.findViewById(boxIds[i]);

    nameDisplay.setText(chart.name);
    dateDisplay.setText(new SimpleDateFormat("dd-MM-yyyy").format(chart.dob));
    String gender = chart.gender ? "Male" : "Female";
    genderDisplay.setText(gender);

    // The full name is upper-cased before totalling, while firstNameTotal receives the name as
    // entered.
    String upperCase = chart.name.toUpperCase(Locale.ROOT);
    Pair<Integer, Double> name = NumberCalculator.nameTotal(upperCase);
    spellingTotal.setText(name.first + "");
    spellingScore.setText(name.second + "");

    Pair<Integer, Double> firstName = NumberCalculator.firstNameTotal(chart.name);
    firstNameTotal.setText(firstName.first + "");
    firstNameScore.setText(firstName.second + "");

    String[] values = numerology.boxValues();
    for (int i = 0; i < 9; i++)
    {
      boxes[i].setText(values[i]);
      // The same strings are copied into boxValues so the PDF and the remedies screen see what is
      // displayed.
      boxValues[i] = values[i];
    }

    driver.setText(chart.driverNo + "");
    conductor.setText(chart.conductorNo + "");
    kua.setText(chart.kuaNo + "");

    // driverNo is used as a 1-based index into these tables. Arrays.toString gives "[1, 2]" and
    // the substring drops the brackets to "1, 2". An empty array gives "[]", which becomes "" and
    // then "-".
    String friendString =
        Arrays.toString(NumerologyChart.FRIENDS[numerology.user.driverNo - 1]);
    friendString = friendString.substring(1, friendString.length() - 1);
    friendString = !friendString.isEmpty() ? friendString : "-";

    friends.setText(friendString);

    String nonFriendString =
        Arrays.toString(NumerologyChart.NON_FRIENDS[numerology.user.driverNo - 1]);
    nonFriendString = nonFriendString.substring(1, nonFriendString.length() - 1);
    nonFriendString = !nonFriendString.isEmpty() ? nonFriendString : "-";
    nonFriends.setText(nonFriendString);

    String neutralString =
        Arrays.toString(NumerologyChart.NEUTRALS[numerology.user.driverNo - 1]);
    neutralString = neutralString.substring(1, neutralString.length() - 1);
    neutralString = !neutralString.isEmpty() ? neutralString : "-";
    neutrals.setText(neutralString);

    // Lucky colours come from the friend numbers, each used as a 1-based index into COLORS. The
    // HashSet drops repeated colours, and the display order follows the set, not the friend list.
    int[] nos = NumerologyChart.FRIENDS[numerology.user.driverNo - 1];
    HashSet<String> colors = new HashSet<>();
    for (int i = 0; i < nos.length; i++)
      colors.add(NumerologyChart.COLORS[nos[i] - 1]);

    String color = Arrays.toString(colors.toArray(new String[0]));
    color = color.substring(1, color.length() - 1);
    color = !color.isEmpty() ? color : "-";

    luckyColors.setText(color);

    // The current year is read before the calendar is reset to the birth date. Reversing these
    // steps would read the birth year instead.
    Calendar calendar = Calendar.getInstance();
    int currentYear = calendar.get(Calendar.YEAR);

    calendar.setTime(numerology.user.dob);
    int birthMonth = calendar.get(Calendar.MONTH);
    birthMonth++;
    int birthDay = calendar.get(Calendar.DAY_OF_MONTH);

    int personalSum = NumberCalculator.reduceDigits(birthDay, false);
    personalSum += NumberCalculator.reduceDigits(currentYear, false);
    personalSum += NumberCalculator.reduceDigits(birthMonth, false);
    // The same mapping of 0 to 9 applies: a sum of 27 gives 0 and so personal year 9.
    personalSum %= 9;

    int personalYearNo = personalSum != 0 ? personalSum : 9;
    String personalYear = Integer.toString(personalYearNo);

    personalNo.setText(personalYear);

    // The name totals are reduced again to pick the meaning strings. For example, a number 5 looks
    // up spelltotal_number_5 and spelltotal_number_business_5 among the app's string resources.
    final int nameNumber = NumberCalculator.reduceTotal(name.first);
    final int firstNameNumber = NumberCalculator.reduceTotal(firstName.first);

    spellingTotalNumber.setText(nameNumber + "");
    final String meaningName = "spelltotal_number_" + nameNumber;
    final String businessMeaningPrefix = "spelltotal_number_business_";
    spellingTotalMeaning.setText(
        context.getResources().getIdentifier(meaningName, "string", context.getPackageName()));

    spellingTotalMeaningBusiness.setText(context.getResources().getIdentifier(
        businessMeaningPrefix + nameNumber, "string", context.getPackageName()));

    firstSpellingTotalNumber.setText(firstNameNumber + "");
    final String firstMeaningName = "spelltotal_number_" + firstNameNumber;
    final String firstBusinessMeaningPrefix = "spelltotal_number_business_";
    firstSpellingTotalMeaning.setText(context.getResources().getIdentifier(firstMeaningName,
        "string", context.getPackageName()));
    firstSpellingMeaningBusiness.setText(context.getResources().getIdentifier(
        firstBusinessMeaningPrefix + firstNameNumber, "string", context.getPackageName()));

    // Both meaning sections are shown once their texts are set.
    spellNameLayout.setVisibility(View.VISIBLE);
    spellFirstNameLayout.setVisibility(View.VISIBLE);
  }
}
