/*
 * Shows one dictionary entry or one example sentence, read from Realm using the id and type passed
 * as fragment arguments. onCreate() opens the Realm instance, loads the record and picks the
 * script typeface. onCreateView() inflates the layout and hands it to populateViews, which fills
 * the title, transliteration line, vertical script view and main text. For a dictionary entry, the
 * main text also gets clickable related words and up to ten matching example sentences. Clicking a
 * related word reloads dictionaryEntry and reruns populateViews on the same view, so the Realm
 * instance stays open until onDestroy().
 */
package com.valvano.android.tailburi;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fragment representing a single Ug detail screen.
 */
public class UgDetailFragment extends Fragment {
    /**
     * ID of the item currently shown.
     */
    public static String itemId;
    /**
     * itemId and itemType are static, so all instances share them and each run of onCreate() overwrites
     * them. monUgDetailActivity reads itemId from here for its history message.
     */
    public static String itemType;
    private String scriptText;
    /**
     * headword is the first space-separated token of the entry's word and fullWord the whole
     * trimmed word; the related-word search uses both.
     */
    private String headword;
    private String fullWord;
    /**
     * Chosen in onCreate from the listFont preference and applied to the vertical view on every
     * populateViews call.
     */
    private Typeface typeface;
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * The dictionary content this fragment is presenting.
     */
    private DictionaryEntry dictionaryEntry;
    /**
     * onCreate() loads only one of dictionaryEntry and exampleSentence, chosen by item_toli.
     * populateViews renders whichever is non-null.
     */
    private ExampleSentence exampleSentence;

    /**
     * Opened in onCreate and closed in onDestroy; populateViews and WordClickSpan query it in
     * between.
     */
    private Realm realm;
    private VerticalTextView monugView;
    private TextView mainTextView;

    public UgDetailFragment() {
    }

    /**
     * Fills the views of the given layout with the current entry's content.
     * @param view
     */
    private void populateViews(View view){
        String mainText="";

        if (dictionaryEntry != null) {
            mainText = dictionaryEntry.getDefinitionText();
            mainText.trim();

            TextView tv = (TextView) view.findViewById(R.id.monug_main);
            // The definition is parsed as HTML. This setText also replaces anything appended by an
            // earlier call, so rerunning after a click does not pile up text.
            tv.setText(Html.fromHtml(mainText));


            TextView ugEntryTitle = (TextView) view.findViewById(R.id.ug_Title);
            ugEntryTitle.setText(dictionaryEntry.getWordText());

            TextView galigTitle = (TextView) view.findViewById(R.id.mn_galig);
            galigTitle.setText("   \u0433\u0430\u043b\u0438\u0433:  " + MongolScriptConverter.stripToDigits(dictionaryEntry.getScriptText(), 0));
            scriptText = dictionaryEntry.getScriptText();

            // If conversion throws, scriptText keeps the unconverted value and the view shows
            // that.
            try {
                scriptText = MongolScriptConverter.convertMongolian(scriptText);
            } catch (Exception e) {
                e.printStackTrace();
            }

            monugView = (VerticalTextView) view.findViewById(R.id.monuge);
            monugView.setTypeface(typeface);
            monugView.setText(scriptText);

            headword = dictionaryEntry.getWordText();

            headword = headword.trim();
            fullWord = headword;


            // After trim the first character is never a space, so lclindex is either -1 or above
            // 0. For "ab cd" it is 2 and headword becomes "ab".
            int lclindex = headword.indexOf(' ');
            if (lclindex > 0) {
                headword = headword.substring(0, lclindex).trim();
            }

            mainTextView = (TextView)view.findViewById(R.id.monug_main);


            // The trailing space limits matches to entries whose first word is exactly the
            // headword. For example, headword "ab" matches "ab cd" but not "abc".
            RealmResults<DictionaryEntry> kindred = realm.where(DictionaryEntry.class).beginsWith("word", headword.trim() + " ").findAll();

            if (kindred.size() > 0) {
                String relatedList="";

                // The open entry itself is skipped. Every other word is upper-cased and followed
                // by ", ", the separator linkifyWords relies on; "ab cd" and "ab ef" give "AB CD,
                // AB EF, ".
                for (int i = 0; i < kindred.size(); i++) {
                    if(!(kindred.get(i).getWordText().trim().equals(fullWord)))
                        relatedList = relatedList + kindred.get(i).getWordText().toUpperCase() + ", ";
                }
                // Also called when the only match was the open entry; the empty list then adds
                // just the "**" marker line.
                linkifyWords(relatedList, mainTextView);
            }
            // The example search runs only for headwords of two or more characters.
            if (headword.length() > 1) {

                // A sentence matches when the headword starts it or follows a space, i.e. it
                // begins some word, even if that word is longer.
                RealmResults<ExampleSentence> samples = realm.where(ExampleSentence.class).beginsWith("sentence", headword.trim()).or().
                        contains("sentence", " " + headword.trim()).findAll();

                if (samples.size() > 0) {
                    mainTextView.append("\n*** " + " ");
                    // lim counts the appended samples. The loop stops at the tenth, and the
                    // ellipsis and the notice pointing to the examples search are added only when
                    // more than ten matched.
                    int lim = 0;
                    for (int i = 0; i < samples.size(); i++) {
                        String firstline = "\n" + samples.get(i).getSentenceText() + "\n";
                        Spannable first = new SpannableString(firstline);
                        // Each sentence, including its surrounding newlines, is drawn in
                        // colorPrimary at 80% size.
                        first.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.colorPrimary)), 0
                                , first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        first.setSpan(new RelativeSizeSpan(0.8f), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mainTextView.append(first);

                        String translationline = samples.get(i).getTranslationText() + "\n";
                        // Italic parts are wrapped in a dark green font tag before parsing, so
                        // they show green as well as italic. The translation is then shrunk to 70%
                        // and indented 30 pixels.
                        translationline = translationline.replaceAll("<i>", "<i><font color='#006400'>").
                                replaceAll("</i>","</font></i>");
                        Spannable second = new SpannableString(Html.fromHtml(translationline));
                        second.setSpan(new RelativeSizeSpan(0.7f), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        second.setSpan(new LeadingMarginSpan.Standard(30), 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        mainTextView.append(second);



                        lim++;
                        if (lim == 10) {
                            if(samples.size()>10) {
                                mainTextView.append("\n...");

                                mainTextView.append(Html.fromHtml("<br /><i><small> г.м. " +
                                        "олон жишээ үгс байна. Та <font color='#800000'>" +
                                        "<u>ЖИШЭЭ, ХЭЛЦ</u></font> гэсэн сонголтыг дараад холбогдох үгсийг " +
                                        "хайж үзнэ үү.</small></i>"));
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Example-sentence mode uses a fixed screen title and blanks the transliteration line.
        if (exampleSentence != null) {
            mainText = exampleSentence.getSentenceText();
            mainText.trim();

            Spannable first = new SpannableString(mainText);
            first.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.colorPrimary)),0,
                    first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            first.setSpan(new RelativeSizeSpan(0.8f),0,first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView tv = (TextView) view.findViewById(R.id.monug_main);
            tv.setText(first);



            TextView ugEntryTitle = (TextView) view.findViewById(R.id.ug_Title);
            ugEntryTitle.setText("ЖИШЭЭ, ХЭЛЦ ҮГС");
            TextView galigTitle = (TextView) view.findViewById(R.id.mn_galig);
            galigTitle.setText("  ");

            // A fixed script string, converted the same way as an entry's script, fills the
            // vertical view.
            scriptText = "\u182e\u1823\u1829\u182d\u1823\u182f \u182a\u1822\u1834\u1822\u182d";
            try {
                scriptText = MongolScriptConverter.convertMongolian(scriptText);
            } catch (Exception e) {
                e.printStackTrace();
            }

            monugView = (VerticalTextView) view.findViewById(R.id.monuge);
            monugView.setTypeface(typeface);
            monugView.setText(scriptText);

            mainTextView = (TextView)view.findViewById(R.id.monug_main);
            // The blank lines separate the sentence set above from the translation appended below.
            mainTextView.append("\n\n");

            String translationline = exampleSentence.getTranslationText();

            // Same italic recoloring as in the entry branch, but the translation is shown at 80%
            // size.
            translationline = translationline.replaceAll("<i>", "<i><font color='#006400'>").
                    replaceAll("</i>","</font></i>");

            Spannable second = new SpannableString(Html.fromHtml(translationline));
            second.setSpan(new RelativeSizeSpan(0.8f),0,second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            second.setSpan(new LeadingMarginSpan.Standard(30), 0, second.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mainTextView.append(second);
        }
    }

    // Открывает холбоост үгс бүр дээр linked click сонголт өгнө.
    private void linkifyWords( String text, TextView textView ) {

        // Nothing is appended when either argument is null.
        if(text!=null && textView!=null) {
            SpannableString spannableString = new SpannableString(text);

            // i holds each word's start offset in text. The split drops trailing empty pieces, so
            // "AB CD, AB EF, " yields "AB CD" at 0..5 and "AB EF" at 7..12, with +2 skipping the
            // ", ".
            int i = 0;
            for (String word : Arrays.asList(text.split("\\s*,\\s"))) {
                // False only for an empty word, which gets no span.
                if (i < i + word.length()) {
                    ClickableSpan clickableSpan = new WordClickSpan(word);
                    spannableString.setSpan(clickableSpan, i, i + word.length(), 0);
                }
                i += word.length() + 2;
            }
            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.append("\n");
            textView.append("**" + " ");
            textView.append(spannableString);
            textView.append("\n");
        }
    }


    /**
     * Shows the dictionary entry of the clicked word.
     */
    private class WordClickSpan extends ClickableSpan {
        private final String word;

        private WordClickSpan(String word) {
            super();
            this.word = word;
        }
        @Override
        public void onClick(View widget) {
            Log.d("clicked WORD", "My Clicked Word: " + word);

            // Related words were upper-cased for display, so they are lower-cased again before the
            // lookup on "word".
            dictionaryEntry = realm.where(DictionaryEntry.class).equalTo("word",
                    word.trim().toLowerCase()).findFirst();

            // Only dictionaryEntry changes here; exampleSentence stays as loaded in onCreate().
            populateViews(UgDetailFragment.this.getView());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an item_id argument nothing is loaded and realm stays null, so populateViews
        // draws nothing and onDestroy has nothing to close.
        if (getArguments().containsKey("item_id")) {
            this.itemId = getArguments().getString("item_id");
            this.itemType = getArguments().getString("item_toli");

            realm = Realm.getDefaultInstance();

            // "0" selects a dictionary entry by id and any other number an example sentence by
            // ugsid. A non-numeric string makes Integer.valueOf throw NumberFormatException, and
            // no match leaves the field null.
            if (Integer.valueOf(getArguments().getString("item_toli")) == 0) {
                dictionaryEntry = realm.where(DictionaryEntry.class).equalTo("id",
                        Integer.valueOf(getArguments().getString("item_id"))).findFirst();
            } else {
                exampleSentence = realm.where(ExampleSentence.class).equalTo("ugsid",
                        Integer.valueOf(getArguments().getString("item_id"))).findFirst();
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
            // listFont defaults to "1". That value picks one bundled font and any other value
            // picks the second.
            String listFont = prefs.getString("listFont", "1");

            if (listFont.equals("1")) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/mongolusug.otf");
            } else {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/monbichimel.ttf");
            }

            Toolbar toolbar = (Toolbar)getActivity().findViewById(R.id.detail_toolbar);
            if(toolbar!=null) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.monug_detail, container, false);

        // Relies on onCreate having loaded the record and typeface first.
        populateViews(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers fragments created without item_id, where no Realm instance was
        // opened.
        if (realm != null) {
            realm.close();
        }
    }
}
