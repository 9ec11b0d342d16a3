/*
 * Runs the dictionary's main screen: it ensures a bundled Realm database is present, then shows a
 * searchable list of either dictionary entries or example sentences and opens the picked item's
 * detail. onCreate unpacks the database if needed, builds the drawer, list and search box, and
 * wires the two mode buttons. Each keystroke feeds filterByQuery or filterByMngug, which reopen
 * the default Realm, run a prefix query and give the results to the current adapter. Mode flags
 * viewMode and hudamMode, shared by the listeners, adapters and onResume, decide which entity is
 * listed, how rows are labelled and which icon and hint appear.
 */
package com.valvano.android.tailburi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * An activity representing a list of UgItems. This activity
 * has different presentations for handset and tablet-size devices. On
 * handsets, the activity presents a list of items, which when touched,
 * lead to a {@link monUgDetailActivity} representing
 * item details. On tablets, the activity presents the list of items and
 * item details side-by-side using two vertical panes.
 * <p>
 * The item details (if present) are shown in a {@link UgDetailFragment}.
 */
public class monUgListActivity extends AppCompatActivity
{

  /**
   * Whether or not the activity is in two-pane mode, i.e. running on a tablet
   * device.
   */
  private boolean twoPane;
  private Realm realm;
  private MongolWordAdapter altAdapter;
  private CyrillicWordAdapter listAdapter;
  /**
   * Latest dictionary-entry query result; it is replaced on each filter call while viewMode is 0
   * or the hudam filter runs.
   */
  private RealmResults<DictionaryEntry> nResults;
  /**
   * Latest example-sentence query result, replaced on each filter call while viewMode is 1.
   */
  private RealmResults<ExampleSentence> mResults;
  private TextView countLabel;
  public Button nameButton,symbolButton;
  private EditText searchBox;
  private String searchText,hintText;
  /**
   * Raw keystrokes in hudam mode, kept apart from the box's text because the box shows converted
   * text; being static it outlives the activity until onDestroy or an emptied box resets it.
   */
  private static String typedBuffer = "";
  /**
   * Caret index to restore after the converted text replaces the box contents.
   */
  private int cursorPosition;
  private Typeface mongolTypeface;
  private CharSequence convertedText;
  private String convertedTitle;
  private DictionaryEntry firstRecord;
  private Button deleteButton;
  /**
   * Static, so the input mode carries over when the activity is recreated; it only has effect
   * while viewMode is 0.
   */
  private static boolean hudamMode = false;
  public static String listFont;
  /**
   * 0 lists DictionaryEntry rows through CyrillicWordAdapter, 1 lists ExampleSentence rows through
   * MongolWordAdapter; it also goes to detail screens as the item_toli extra.
   */
  private int viewMode;
  private DrawerLayout drawerLayout;
  private ListView drawerList;
  private String[] drawerTitles;
  /**
   * Title shown while the drawer is open; it keeps the activity title captured at the end of
   * onCreate.
   */
  private CharSequence titleText;
  /**
   * Title shown while the drawer is closed, updated by every setTitle call.
   */
  private CharSequence currentTitle;
  ActionBarDrawerToggle drawerToggle;
  public String customPref;
  private static String assetZipName = "default.zip";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_monug_list);

    searchText="";
    hintText="хайх үг...";
    viewMode=0;

    FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        TextView  titleText = (TextView) findViewById(R.id.ug_Title);
          if(titleText != null)
          {
            showConfirmDialog(titleText.getText().toString());
          }
      }
    });

    // deleteOldDatabase returns true in every case, so this existence check always runs and the
    // zip is unpacked only when default.realm is absent from the files directory.
    if (this.deleteOldDatabase()) {
      File databaseFile = new File(getFilesDir(), "default.realm");

      if (databaseFile.exists()) {
        Log.i("File", "File is exists");
      } else {
        this.copyDefaultDatabase();
      }
    }

    // Realm's default builder names the file default.realm in the files directory, the same file
    // checked and unpacked above.
    RealmConfiguration config = new RealmConfiguration.Builder(this).build();
    // Use the config
    Realm.setDefaultConfiguration(config);

    realm = Realm.getDefaultInstance();
    firstRecord = realm.where(DictionaryEntry.class).equalTo("id", Integer.valueOf("5311")).findFirst();
    realm.beginTransaction();
    if (firstRecord != null)
      firstRecord.setScriptText(MongolScriptConverter.toLatin(""));
    realm.commitTransaction();
    // An empty entry table means the unpacked file held no data, so the bundled zip is unpacked
    // again below.
    final RealmResults<DictionaryEntry> results = realm.where(DictionaryEntry.class).findAll();

    Log.e("realm too", "Count first time: " + results.size());
    if (results.size()==0)
    {
      // The instance is closed before the file beneath it is overwritten, then reopened to count
      // the new contents.
      realm.close();
      copyDefaultDatabase();
      realm = Realm.getDefaultInstance();
      Log.e("realm too", "Count after copy file: " + realm.where(DictionaryEntry.class).findAll().size());
      // Emptying the cache removes the copied zip, so a later copyDefaultDatabase call copies it
      // afresh from assets instead of reusing it.
      clearCacheDir(this.getApplicationContext());
    }
// For Material design navigation drawer
    drawerTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawerList = (ListView) findViewById(R.id.left_drawer);

    ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.header_listview_menu, drawerList, false);
    // The header is added as not selectable but still takes list position 0, so the four icon rows
    // arrive in onDrawerItemSelected as positions 1 to 4.
    drawerList.addHeaderView(header, null, false);

    IconItem iconArray[] = {
            new IconItem(R.drawable.about, "Товчхон ..."),
            new IconItem(R.drawable.help, ""),
            new IconItem(R.drawable.settings, ""),
            new IconItem(R.drawable.ic_copyright_black_48dp,"Copyright")
    };

    IconTextAdapter iconTextAdapter = new IconTextAdapter(this, R.layout.listview_item_row, iconArray);
    drawerList.setAdapter(iconTextAdapter);

    drawerList.setOnItemClickListener(new DrawerItemClickListener());

    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

    // ActionBarDrawerToggle интерфейс хэрэгжилтийг зааж өгж байна.
    drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

      /** Нээгдэж байхад:
       * удамшлын методыг дуудаж, нээлттэй төлөвийн гарчгийг тохируулна.
       */
      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        monUgListActivity.this.getSupportActionBar().setTitle(titleText);
      }

      /** Хаагдсан үед:
       * удамшлын методыг дуудаж, хаалттай төлөвийн гарчгийг тохируулна.
       */
      @Override
      public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        monUgListActivity.this.getSupportActionBar().setTitle(currentTitle);
      }
    };

    // Registering the toggle lets it animate the home icon and fire the title callbacks above as
    // the drawer moves.
    drawerLayout.addDrawerListener(drawerToggle);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
// end of drawer code

    realm.close();

    /* DEFAULT FONT */
    mongolTypeface= Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/mongolusug.otf");

   // Lookup of the list view that setupList fills and that the text watcher scrolls back to the
   // top.
   final View recyclerView = findViewById(R.id.monug_list);
    assert recyclerView != null;
    setupList((RecyclerView) recyclerView);

    if (findViewById(R.id.monug_detail_container) != null) {
      // The detail container view is present only in the
      // large-screen layouts. If this view is present, then the
      // activity should be in two-pane mode.
      twoPane = true;
    }

    if (!twoPane)
      fab.setVisibility(View.GONE);

    // These views must be found before the text watcher and touch listener below run, since both
    // use them.
    deleteButton = (Button) findViewById(R.id.btnDelete);
    searchBox = (EditText) findViewById(R.id.ug_oloh);
    countLabel= (TextView) findViewById(R.id.olson_ug);
    searchBox.setTypeface(mongolTypeface);

    searchBox.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // A non-empty box filters the list; an emptied box hides the clear button, resets the
        // query and clears the hudam buffer.
        if (s.length() > 0) {
          deleteButton.setVisibility(View.VISIBLE);
          if(hudamMode) {
            searchText = s.toString();
            // Display text is rebuilt from the whole typed buffer, not from the box, so earlier
            // conversions are not converted twice; if transliterate throws, the toLatin result is
            // shown instead.
            convertedText = MongolScriptConverter.toLatin(typedBuffer);
            try {
              convertedText = MongolScriptConverter.transliterate(convertedText);
            } catch (Exception ex){
              ex.printStackTrace();
              Log.e("assetManager error"," , open is"+ ex.getMessage());
            }

            // The watcher is detached while the converted text is written, otherwise setText would
            // fire afterTextChanged again and recurse.
            searchBox.removeTextChangedListener(this);
            searchBox.setText(convertedText);
            searchBox.setSelection(cursorPosition);
            searchBox.addTextChangedListener(this);
            // Searching runs on the raw typed buffer's latin form against the script field, not on
            // the converted text now shown in the box.
            filterByMngug(MongolScriptConverter.toLatin(typedBuffer).toString());
            recyclerView.scrollTo(0,0);
          } else {
            filterByQuery(s.toString());
            recyclerView.scrollTo(0,0);
          }
        } else {
          deleteButton.setVisibility(View.GONE);
          filterByQuery("");
          searchText="";
          typedBuffer="";
        }

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hudamMode) {
        // Mirrors each edit into typedBuffer at the same offsets; for example, with buffer "ab"
        // and "c" typed at the end, start=2, before=0, count=1, so the caret goes to 3 and the
        // buffer becomes "abc".
        if (count == 1) {
          cursorPosition = start + 1;
          StringBuilder savedText = new StringBuilder(typedBuffer);
          savedText.replace(start, start + before, s.subSequence(start, start + 1).toString());
          typedBuffer=savedText.toString();
        } else {
          // Multi-character edits: a non-zero before means a replacement of before characters,
          // otherwise count characters are inserted at start; an empty box leaves the buffer for
          // afterTextChanged to clear.
          if(s.length()>0) {
            if(before>0){
              cursorPosition = start + count;
              StringBuilder savedText = new StringBuilder(typedBuffer);
              savedText.replace(start, start + before, s.subSequence(start, start + count).toString());
              typedBuffer = savedText.toString();
            } else {
              cursorPosition = start + count;
              StringBuilder savedText = new StringBuilder(typedBuffer);
              savedText.insert(start, s.subSequence(start, start + count));
              typedBuffer = savedText.toString();
            }
          }
        }
        }
      }
    });

    /* image button toggling the hudam input mode */

  final ImageView img1 = (ImageView) findViewById(R.id.img1);
    img1.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
      // Only the press starts a toggle; clearing the box first sends afterTextChanged down its
      // empty branch, which resets the list and the typed buffer.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        searchBox.setText("");
        if (hudamMode) {
          hudamMode = false;
        } else
            hudamMode = true;
        // Hudam input applies only to the entry list; in sentence mode the flag just flipped is
        // forced back to false and the fixed-mode icon is shown.
        if (viewMode==0) {
          if (hudamMode) {
            hintText = "";
            searchBox.setHint(MongolScriptConverter.toLatin(hintText));
            img1.setImageResource(R.drawable.hudam_type);
          } else {
            hintText = "хайх үг...";
            searchBox.setHint(hintText);
            img1.setImageResource(R.drawable.mongol_type);
          }
        } else {
          hudamMode = false;
          hintText = "хайх үг...";
          searchBox.setHint(hintText);
          img1.setImageResource(R.drawable.mongol_fix);
        };
      }

	  // Returning true consumes the whole gesture, so later move and up events still reach this
	  // listener.
	  return true;
      }

    });

    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Emptying the box relies on the text watcher to hide this button and reset the filter.
        searchBox.setText("");
        }
    });

    // Both titles start as the activity's own title, so the drawer shows it whether open or closed
    // until setTitle changes currentTitle.
    currentTitle=titleText=getTitle();

    // Runs last because the stylers' reset overrides use searchBox and the list view set up above.
    setupToggleButtons();

  }

  @Override
  public boolean onCreateOptionsMenu(Menu m) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.options_menu, m);
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closes whichever Realm instance the last filter call opened.
    realm.close();
    // The static buffer is cleared here, or a recreated activity would start hudam input with old
    // keystrokes.
    typedBuffer="";
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.ugedit: {
        // Editing is offered only in two-pane mode; it uses the static id and type that
        // UgDetailFragment holds from the detail it last showed.
        if (twoPane) {
          Intent detailIntent = new Intent(this, editActivity.class);
          Log.d("arg_item_toli", "ARGIT: " + UgDetailFragment.itemId+  "- " +UgDetailFragment.itemType);
          detailIntent.putExtra("item_toli", UgDetailFragment.itemType);
          detailIntent.putExtra("item_id", UgDetailFragment.itemId);
          startActivity(detailIntent);
          return true;
        }
        // On a single pane the edit item falls through to the drawer toggle, which handles the
        // home button.
        break;
      }
      case R.id.history: {
        Toast.makeText(getApplicationContext(), " Одоохондоо энэ функц ажиллахгүй. ", Toast.LENGTH_LONG).show();
        return true;
      }
    }

    // Returns true when the selection was the drawer's home icon, false otherwise.
    return drawerToggle.onOptionsItemSelected(item);
  }

  /**
   * Lists ExampleSentence rows for viewMode 1; rows come from the Realm adapter that filterByQuery
   * installs.
   */
  public class MongolWordAdapter
          extends RealmRecyclerAdapter<ExampleSentence> {

    @Override
    public int getItemCount() {
      // Until a filter call has supplied a Realm adapter the list reports zero rows.
      return (getRealmAdapter() != null)? getRealmAdapter().getCount() : 0;
    }

    @Override
    /* Create new views (invoked by the layout manager) */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.monug_list_content, parent, false);

      TitleViewHolder vh = new TitleViewHolder(v);
      return vh;
    }

    @Override
    /* - get element from your dataset at this position
    - replace the contents of the view with that element */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final TitleViewHolder titvh = (TitleViewHolder) holder;
      final ExampleSentence sentence = getItem(position);
      titvh.titleView.setTypeface(mongolTypeface);
      titvh.bodyView.setTypeface(mongolTypeface);

      // Only the title line is filled; the body view keeps whatever the row layout gives it.
      titvh.titleView.setText(sentence.getSentenceText());

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          monUgListActivity.hideKeyboard(v.getContext());

          if (twoPane) {
            Bundle arguments = new Bundle();
            // The detail receives the sentence's ugsid value as item_id, and viewMode as
            // item_toli, both as strings.
            arguments.putString("item_id", String.valueOf(sentence.getUgsidValue()));
            arguments.putString("item_toli", Integer.toString(viewMode));

            UgDetailFragment fragment = new UgDetailFragment();
            fragment.setArguments(arguments);

            // In two-pane mode the detail fragment replaces any earlier one in the side container
            // instead of opening a new screen.
            monUgListActivity.this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.monug_detail_container, fragment)
                    .commit();
          } else {

            Context context = v.getContext();
            Intent intent = new Intent(context, monUgDetailActivity.class);

            intent.putExtra("item_toli", Integer.toString(viewMode));
            intent.putExtra("item_id", String.valueOf(sentence.getUgsidValue()));

            context.startActivity(intent);
          }

          }


      });

    }

    private class TitleViewHolder
            extends RecyclerView.ViewHolder {
      public TextView titleView;
      public TextView bodyView;

      public TitleViewHolder(View v) {
        super(v);
        titleView = (TextView) v.findViewById(R.id.id);
        bodyView = (TextView) v.findViewById(R.id.content);
      }
    }

  }

  /**
   * Lists DictionaryEntry rows for viewMode 0, showing each entry's word and its converted script
   * text on two lines.
   */
  public class CyrillicWordAdapter
          extends RealmRecyclerAdapter<DictionaryEntry> {

    @Override
    public int getItemCount() {
      return (getRealmAdapter() != null)? getRealmAdapter().getCount() : 0;
    }

    @Override
    /* Create new views (invoked by the layout manager) */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.monug_list_content, parent, false);

      WordViewHolder vh = new WordViewHolder(v);
      return vh;
    }

    @Override
    /* - get element from your dataset at this position
    - replace the contents of the view with that element */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final WordViewHolder titvh = (WordViewHolder) holder;
      final DictionaryEntry entry = getItem(position);
      titvh.idView.setTypeface(mongolTypeface);
      titvh.contentView.setTypeface(mongolTypeface);
      try {
        // convertedTitle is an activity field reused by every bind; on a conversion failure it
        // falls back to the unconverted script text so the row still has a label.
        convertedTitle = MongolScriptConverter.convertMongolian(entry.getScriptText());
      } catch (Exception ex) {
        convertedTitle = entry.getScriptText();
        ex.printStackTrace();
        Log.e("assetManager error", " , open is" + ex.getMessage());
      }

      // Hudam mode swaps the lines, putting the converted script on top and the word underneath.
      if(hudamMode) {
        titvh.idView.setText(convertedTitle);
        titvh.contentView.setText(entry.getWordText());
      } else {
        titvh.idView.setText(entry.getWordText());
        titvh.contentView.setText(convertedTitle);
      }

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          monUgListActivity.hideKeyboard(v.getContext());

          if (twoPane) {
            Bundle arguments = new Bundle();
            // Entries send their id value as item_id, unlike sentences, which send their ugsid
            // value.
            arguments.putString("item_id", String.valueOf(entry.getIdValue()));
            arguments.putString("item_toli", Integer.toString(viewMode));

            UgDetailFragment fragment = new UgDetailFragment();
            fragment.setArguments(arguments);

            monUgListActivity.this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.monug_detail_container, fragment)
                    .commit();
          } else {

            Context context = v.getContext();
            Intent intent = new Intent(context, monUgDetailActivity.class);

            intent.putExtra("item_id", String.valueOf(entry.getIdValue()));
            intent.putExtra("item_toli", Integer.toString(viewMode));

            context.startActivity(intent);
          }

          }


      });

    }

    private class WordViewHolder
            extends RecyclerView.ViewHolder {
      public TextView idView;
      public TextView contentView;

      public WordViewHolder(View v) {
        super(v);
        idView = (TextView) v.findViewById(R.id.id);
        contentView = (TextView) v.findViewById(R.id.content);
      }
    }

  }

  /**
   * A new adapter is made on every mode switch; it stays empty until the next filter call gives it
   * a Realm adapter.
   */
  private void setupList(RecyclerView recyclerView) {
      if (this.viewMode == 0) {
          listAdapter = new CyrillicWordAdapter();
          recyclerView.setAdapter(listAdapter);
      } else {
          altAdapter = new MongolWordAdapter();
          recyclerView.setAdapter(altAdapter);
      }
      // The guard keeps repeat calls from stacking card decorations on the same list.
      if (recyclerView.getItemDecorationCount() == 0)
          recyclerView.addItemDecoration(new CardItemDecoration());
  }

  /**
   * Extracts every entry of zipFile under targetDirectory, creating directories as needed and
   * overwriting existing files; any failure is only logged, so callers cannot tell a partial
   * extraction from a full one.
   */
  public static void unzip(String zipFile, String targetDirectory) {
    try{

      final int BUFFER = 2048;
      byte[] data = new byte[BUFFER];

      ZipInputStream zis;

      // A trailing slash is added because entry names are appended by plain string concatenation.
      if (!targetDirectory.endsWith("/")) {
        targetDirectory = targetDirectory + "/";
      }
      File Dir = new File(targetDirectory);
      if (!Dir.isDirectory())
          Dir.mkdirs();

      zis  = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile), BUFFER));
      try {
        ZipEntry ze;
        while((ze = zis.getNextEntry()) != null) {
          String path = (targetDirectory + ze.getName());
          File unzipFile = new File(path);

          if (ze.isDirectory()) {
            if(!unzipFile.isDirectory()) {
              unzipFile.mkdirs();
            };
          } else {
            // Parents are created because file entries can appear before, or without, their
            // directory entries.
            File parentDir = unzipFile.getParentFile();
            if ( null != parentDir ) {
              if (!parentDir.isDirectory()) {
                parentDir.mkdirs();
              }
            }

            Log.w("Temp File", unzipFile.getAbsolutePath());

            FileOutputStream fout = new FileOutputStream(unzipFile, false);
            BufferedOutputStream bufout = new BufferedOutputStream (fout, BUFFER);

            try {
              int readByte;
              // Reading stops at -1, the end of the current entry, not of the archive.
              while ((readByte = zis.read(data, 0, BUFFER)) != -1) {
                bufout.write(data, 0, readByte);
              }
              zis.closeEntry();
            }

            finally {
              bufout.flush();
              bufout.close();
            }

          }

        }
      } finally {
        zis.close();
      }

    } catch(Exception ex) {
      Log.e("", "Unzip exception", ex);
    }
  }

  /**
   * Deletes a file or a whole directory tree depth-first and reports success; null or a missing
   * path gives false, and the first failed child stops the walk, leaving that directory and its
   * remaining children in place.
   */
  public static boolean deleteRecursively(File file)  {
    if (file != null && file.isDirectory()) {
      String[] children = file.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteRecursively(new File(file, children[i]));
        if (!success) {
          return false;
        }
      }

      // A directory can only be removed once all its children are gone, hence deleting it last.
      return file.delete();
    } else if (file != null && file.isFile()) {
      return file.delete();
    } else {
      return false;
    }
  }

  /**
   * Empties the app cache directory, including the copied database zip; errors are swallowed.
   */
  public static void clearCacheDir(Context context) {
    try {
      deleteRecursively(context.getCacheDir());
    } catch (Exception ex){
    }
  }

  public static void refreshList() {
  }

  /**
   * Copies the bundled zip from assets into the cache directory once, then unpacks it into the
   * files directory where the Realm file is opened.
   */
  private void copyDefaultDatabase() {

    String zipName = this.getApplicationContext().getCacheDir().getPath() + "/" + assetZipName;
    File zipFile = new File(zipName);

    // An existing copy in the cache is reused; clearCacheDir forces a fresh copy next time.
    if (! zipFile.exists()){
      InputStream fis;
      try {
        AssetManager assetManager = this.getApplicationContext().getAssets();
        fis = assetManager.open(assetZipName);
        int len = fis.available();
        byte[] buffer = new byte[len];
        fis.read(buffer);
        fis.close();
        FileOutputStream fos = new FileOutputStream(zipFile);
        fos.write(buffer);
        fos.close();
        fis.close();

      } catch (Exception e) {
        // A failed copy is rethrown unchecked, so it ends onCreate rather than letting Realm open
        // a missing file.
        throw new RuntimeException(e);
      }
    }

    String databaseZipName = zipFile.getPath();
    Log.w("zipFile", databaseZipName);
    // Unzipping overwrites any existing file of the same name under the files directory.
    unzip(databaseZipName, getFilesDir().getPath());
  }

  /**
   * Removes a legacy SQLite file from the app's databases directory if it is there; the result is
   * true whether or not anything was deleted.
   */
  private boolean deleteOldDatabase() {
    File databaseFile = new File("/data/data/com.valvano.android.tailburi/databases/mngdb.db");
    if (databaseFile.exists()) {
      System.out.println(new File("/data/data/com.valvano.android.tailburi/databases/mngdb.db").getAbsoluteFile().delete());
      Context context = this.getApplicationContext();
      boolean result = context.deleteDatabase("");
      if (result) {
        Log.w("deleteDB: ", "true");
      } else {
        Log.w("deleteDB: ", "FALSE");
      }
    }
    return true;
  }

  /* Filter results by the search text.
   */

  public void filterByQuery(String query) {
    // Lists entries in mode 0 or sentences in mode 1 whose text starts with the trimmed query,
    // reopening the default Realm each time so results come from a fresh instance.
    String filterValue = query.trim();
    if (filterValue.length() == 0) {
      // A blank query becomes the fixed prefix 1111 rather than an empty prefix.
      filterValue = "1111";
    }

    // The previous instance is closed before reopening; the old results and adapter become invalid
    // once the new adapter replaces them below.
    realm.close();
    realm = Realm.getDefaultInstance();
    if (viewMode == 0) {
      // Filter for any results where the cyrillic name contains the search text as it is typed. This is
      // case sensitive

      nResults = realm.where(DictionaryEntry.class)
              .beginsWith("word", filterValue.trim())
              .findAllSorted("word");// execute the query

// Fetch the results into an Adapter, this automatically subscribe to updates when
// entries are modified/deleted.
      RealmNItemAdapter nAdapter = new RealmNItemAdapter(this.getApplicationContext(), nResults, true);
      countLabel.setText("# " + nResults.size() + " үг олдсон байна");
// Notify and update the adapter.

      listAdapter.setRealmAdapter(nAdapter);
      listAdapter.notifyDataSetChanged();

    } else {
      // Filter for any results where the name contains the search text as it is typed. This is
      // case sensitive

      mResults = realm.where(ExampleSentence.class)
              .beginsWith("sentence", filterValue.trim()).or()
              .contains("sentence", " "+filterValue.trim())
              .findAllSorted("sentence");// execute the query

// Fetch the results into an Adapter, this automatically subscribe to updates when
// entries are modified/deleted.
      RealmUgItemAdapter ugAdapter = new RealmUgItemAdapter(this.getApplicationContext(), mResults, true);
      countLabel.setText("# " + mResults.size() + " үг олдсон байна");
// Notify and update the adapter.
      altAdapter.setRealmAdapter(ugAdapter);
      altAdapter.notifyDataSetChanged();
    }

      // Jumps to the top so the best matches are visible after each keystroke.
      RecyclerView listView = (RecyclerView) findViewById(R.id.monug_list);
      RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
      if (layoutManager instanceof LinearLayoutManager) {
          ((LinearLayoutManager)layoutManager).scrollToPosition(0);
      }
  }

  /**
   * Hudam-mode search: matches dictionary entries whose script field starts with the given latin
   * text and always uses the entry adapter, whatever viewMode holds.
   */
  public void filterByMngug(String query) {
    // Change the filter value field
    String filterValue = query;
    // As in filterByQuery, a blank query becomes the prefix 1111; trimming is only applied inside
    // the query.
    if (filterValue.trim().length() == 0) {
      filterValue = "1111";
    }
    realm.close();
    realm = Realm.getDefaultInstance();

// Filter for any results where the Latin Mongolian name contains the search text as it is typed. This is
// case sensitive

    nResults = realm.where(DictionaryEntry.class)
            .beginsWith("script", filterValue.trim())
            .findAllSorted("script"); // execute the query

// Fetch the results into an Adapter, this automatically subscribe to updates when entries
// are modified/deleted.
    RealmNItemAdapter nAdapter = new RealmNItemAdapter(this.getApplicationContext(), nResults, true);
    countLabel.setText("# " + nResults.size() + " үг олдсон байна");
// Notify and update the adapter.

    listAdapter.setRealmAdapter(nAdapter);
    listAdapter.notifyDataSetChanged();

    RecyclerView listView = (RecyclerView) findViewById(R.id.monug_list);
    RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      ((LinearLayoutManager)layoutManager).scrollToPosition(0);
    }

  }

  /**
   * Shows a dialog holding the given title; both buttons only dismiss it, and OK starts disabled.
   */
  public void showConfirmDialog(final String titleText)
  {
    final Dialog dialog = new Dialog(this);
    dialog.setContentView(R.layout.mystore_dlg);
    dialog.setTitle("Энэ үгийг хадгалах уу?");

    TextView textView = (TextView) dialog.findViewById(R.id.dlg_text);
    textView.setText(titleText);
    Button btnOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
    Button btnNO = (Button) dialog.findViewById(R.id.dialogButtonNo);

    btnOK.setEnabled(false);
    EditText tailbarinput = (EditText) dialog.findViewById(R.id.ed_tailbar);

    btnOK.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    btnNO.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    dialog.show();

  }

  /**
   * Wires the two mode buttons into one selection group; each styler's reset switches viewMode,
   * rebuilds the adapter, clears the box and reapplies the icon and hint.
   */
  public void setupToggleButtons(){
    nameButton = (Button) findViewById(R.id.name);
    symbolButton = (Button) findViewById(R.id.symbol);

    // 1. ButtonStylers
    ButtonStyler nameButtonStyler = new ButtonStyler(nameButton) {
      @Override
      public void reset() {
        viewMode = 0;
        View recyclerView = findViewById(R.id.monug_list);
        assert recyclerView != null;
        setupList((RecyclerView) recyclerView);
        // Clearing the box sends the text watcher through its empty branch, which fills the new
        // adapter through filterByQuery("").
        searchBox.setText("");
        // onResume is called directly to refresh the icon and hint for the new mode.
        onResume();
      }
    };
    nameButtonStyler.setDeselectedBackground(getResources().getDrawable(R.drawable.silver_button_right));
    nameButtonStyler.setSelectedBackground(getResources().getDrawable(R.drawable.green_button_left));
    nameButtonStyler.setDeselectedTextColor(Color.GRAY);
    nameButtonStyler.setSelectedTextColor(Color.BLUE);

    ButtonStyler symbolButtonStyler = new ButtonStyler(symbolButton) {
      @Override
      public void reset() {
         viewMode = 1;
         // Sentence mode has no hudam input, so the flag is cleared before the list is rebuilt.
         hudamMode = false;
         View recyclerView = findViewById(R.id.monug_list);
         assert recyclerView != null;
         setupList((RecyclerView) recyclerView);
         searchBox.setText("");
         onResume();
      }
    };
    symbolButtonStyler.setDeselectedBackground(getResources().getDrawable(R.drawable.silver_button_right));
    symbolButtonStyler.setSelectedBackground(getResources().getDrawable(R.drawable.green_button_right));
    symbolButtonStyler.setDeselectedTextColor(Color.GRAY);
    symbolButtonStyler.setSelectedTextColor(Color.BLUE);

    // 2. ButtonSelectionManager
    ButtonStyler[] buttonStylers = {nameButtonStyler, symbolButtonStyler};
    ButtonSelectionManager buttonSelectionManager = new ButtonSelectionManager(buttonStylers);

  }

  @Override
  public void onStart()
  {
    super.onStart();
    // load preference values
    loadPreferences();
  }

  /**
   * Reads the list-font choice, default "1", into a static field other screens can read, and a
   * custom preference, default empty.
   */
  private void loadPreferences() {
            listFont = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
                    .getString("listFont", "1");
            customPref = getSharedPreferences("myCustomSharedPrefs", Activity.MODE_PRIVATE)
                    .getString("myCustomPref", "");
  }

  // / Удамшлын дарцагыг тохируулж/өөрчилнө;
  // / Үйлдэл дууссаны дараа гарчиг өөрчлөгдөж бас хуучин нэрийг санаж үлдэх боломжтой.

  @Override
  public void setTitle(CharSequence title) {
    // Kept so onDrawerClosed can restore this title after the drawer's own title was shown.
    currentTitle = title;
    getSupportActionBar().setTitle(currentTitle);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Sync the toggle state after onRestoreInstanceState has occurred.
    drawerToggle.syncState();
  }

  @Override
  public void onResume()
  {
    // Resets the input-mode icon and hint from viewMode and hudamMode, also after the mode button
    // resets call it.
    super.onResume();

    ImageView img1 = (ImageView) findViewById(R.id.img1);
    if (viewMode==0) {
      if (hudamMode) {
        img1.setImageResource(R.drawable.hudam_type);
        hintText = "";
      } else {
        img1.setImageResource(R.drawable.mongol_type);
        hintText = "хайх үг...";
      }
    } else {
      hintText = "хайх үг...";
      img1.setImageResource(R.drawable.mongol_fix);
    }
    searchBox.setHint(hintText);
  }

/**
 * The context must be an Activity because the cast below uses it; with no focused view nothing is
 * hidden.
 */
public static void hideKeyboard(Context c) {
  InputMethodManager imm=(InputMethodManager)c.getSystemService(Context.INPUT_METHOD_SERVICE);

  //Find the currently focused view, so we can grab the correct window token from it.
  View view = ((Activity)c).getCurrentFocus();
  if (view != null) {
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}

private class DrawerItemClickListener implements ListView.OnItemClickListener {

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Positions count the non-selectable header as 0, so the four menu rows are 1 to 4.
    monUgListActivity.this.onDrawerItemSelected(position);

    // The drawer is closed after every choice, including ones that open a dialog or another
    // screen.
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawerLayout.closeDrawers();
  }
}

private void onDrawerItemSelected(int position){

  switch(position){
    // About dialog, closed by its single OK button.
    case 1:
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.my_dialog);
        dialog.setTitle("Програмын тухай товч");

        TextView txtDlg = (TextView) dialog.findViewById(R.id.dlg_text);
        txtDlg.setText(R.string.text_about);

        Button btnOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
        btnOK.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        dialog.show();
        break;

    case 2:
      Intent newIntent = new Intent(this, HelpActivity.class);
     startActivity(newIntent);
     break;

    case 3:
      // Show preference screen
      Intent i = new Intent(getBaseContext(), myPreferenceActivity.class);
      startActivity(i);
      break;

    case 4:
      final Dialog copyDlg = new Dialog(this);
      copyDlg.setContentView(R.layout.my_dialog);
      copyDlg.setTitle("Copyright info...");

      TextView copyText = (TextView) copyDlg.findViewById(R.id.dlg_text);
      copyText.setText(R.string.text_copyright);

      Button dlgOK = (Button) copyDlg.findViewById(R.id.dialogButtonOK);
      dlgOK.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          copyDlg.dismiss();
        }
      });
      copyDlg.show();
      break;
    }
}


}
