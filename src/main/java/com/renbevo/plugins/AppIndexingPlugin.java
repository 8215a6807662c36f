/*
 * Reports view actions to the App Indexing API for one main app page and a fixed list of machine
 * pages, following the host activity's lifecycle. A single lazily created instance owns one
 * GoogleApiClient: onCreate builds it, onStart connects it and starts a view action for the main
 * page and then for each machine page. onStop ends matching actions in the same order and then
 * disconnects. onCreate must run before onStart or onStop, because both use the client it builds
 * and would throw a NullPointerException on a null client.
 */
package com.renbevo.plugins;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.unity3d.player.UnityPlayer;

/**
 * Registers the app page and every machine page with Google App Indexing
 * while the activity is started.
 */
public class AppIndexingPlugin extends UnityPlugin {
  /**
   * Shared singleton; the constructor is private, so instance() is the only way to get an object.
   */
  private static AppIndexingPlugin instance;
  /**
   * Null until onCreate runs; it is reused across start/stop cycles and only connected and
   * disconnected, never rebuilt.
   */
  private GoogleApiClient mClient;

  /**
   * App URI passed with every action, for the main page and for each machine page alike, so all
   * indexed pages open the same in-app target.
   */
  static final Uri APP_URI = Uri.parse("android-app://com.mirelor.viponly.slots.vegas.android.free/superlucky/www.games.example");
  /**
   * Web URL paired with the main page title in both onStart and onStop; machine pages use their
   * own URLs instead.
   */
  static final Uri WEB_URL = Uri.parse("http://www.games.example/app");
  
  /**
   * Title of the main page action; onStop must rebuild the action with this same title so the
   * ended action matches the started one.
   */
  private String title = "Vip Deluxe Slots";
  
  /**
   * Parallel to machineWebUrls: entry i here is the title for URL i there, and both arrays hold 56
   * entries. The loops run to machineTitles.length, so adding a title without a URL at the same
   * index throws ArrayIndexOutOfBoundsException.
   */
  private String[] machineTitles = {"Vip Deluxe Slots - MaraudersLoot", "Vip Deluxe Slots - SherlocksQuest",
  		"Vip Deluxe Slots - MummysCurse", "Vip Deluxe Slots - AntiguaAdventures",
  		"Vip Deluxe Slots - TigersFang", "Vip Deluxe Slots - IndependenceDay", "Vip Deluxe Slots - SlotsNoir",
  		"Vip Deluxe Slots - TreasureTemple", "Vip Deluxe Slots - WatersOfLife", "Vip Deluxe Slots - CityOfGold", 
  		"Vip Deluxe Slots - KingLear", "Vip Deluxe Slots - LoveOnTheLam", "Vip Deluxe Slots - KingKong",
  		"Vip Deluxe Slots - MerchantOfVenice", "Vip Deluxe Slots - Tarzan", "Vip Deluxe Slots - RomaniRoads",
  		"Vip Deluxe Slots - JungleBook", "Vip Deluxe Slots - JackAndTheBeanstalk", "Vip Deluxe Slots - MysticalHieroglyphs",
  		"Vip Deluxe Slots - ValkyriesFlight", "Vip Deluxe Slots - CentaursRealm", "Vip Deluxe Slots - JeffersonsHistory",
  		"Vip Deluxe Slots - FightingFires", "Vip Deluxe Slots - CasanovasConquest", "Vip Deluxe Slots - AliceInWonderland",
  		"Vip Deluxe Slots - ShadesOfSeduction", "Vip Deluxe Slots - SuperForce", "Vip Deluxe Slots - PetPrize",
  		"Vip Deluxe Slots - MachuPicchu", "Vip Deluxe Slots - WildCats", "Vip Deluxe Slots - LittleMermaid",
  		"Vip Deluxe Slots - TheSonnets", "Vip Deluxe Slots - ClassicClassroom", "Vip Deluxe Slots - SwanLake",
  		"Vip Deluxe Slots - BlueBadges", "Vip Deluxe Slots - FlyingHigh", "Vip Deluxe Slots - BathtimeBubbles",
  		"Vip Deluxe Slots - DinoLife", "Vip Deluxe Slots - ScienceSpins", "Vip Deluxe Slots - RichardIII",
  		"Vip Deluxe Slots - BoyWizard", "Vip Deluxe Slots - MonstersFury", "Vip Deluxe Slots - FeelingLucky",
  		"Vip Deluxe Slots - RobinHood", "Vip Deluxe Slots - MayanRevenge", "Vip Deluxe Slots - SlotsOfFish",
  		"Vip Deluxe Slots - Maan", "Vip Deluxe Slots - VeteransDay", "Vip Deluxe Slots - HotCash",
  		"Vip Deluxe Slots - WhiteWhalesWinnings", "Vip Deluxe Slots - DiamondsAreForever", "Vip Deluxe Slots - TheKingpin",
  		"Vip Deluxe Slots - EyeOfRa", "Vip Deluxe Slots - TheKrakenUnleashed", "Vip Deluxe Slots - MedusasTreasure",
  		"Vip Deluxe Slots - AtlantisLegends"};
  
  /**
   * Kept as strings and parsed into Uri objects on each loop pass in onStart and onStop; the order
   * must stay aligned with machineTitles.
   */
  private String[] machineWebUrls = {
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTWFyYXVkZXJzTG9vdCJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU2hlcmxvY2tzUXVlc3QifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTXVtbXlzQ3Vyc2UifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQW50aWd1YUFkdmVudHVyZXMifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiVGlnZXJzRmFuZyJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiSW5kZXBlbmRlbmNlRGF5In0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU2xvdHNOb2lyIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiVHJlYXN1cmVUZW1wbGUifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiV2F0ZXJzT2ZMaWZlIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2l0eU9mR29sZCJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiS2luZ0xlYXIifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTG92ZU9uVGhlTGFtIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiS2luZ0tvbmcifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTWVyY2hhbnRPZlZlbmljZSJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiVGFyemFuIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUm9tYW5pUm9hZHMifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiSnVuZ2xlQm9vayJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiSmFja0FuZFRoZUJlYW5zdGFsayJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTXlzdGljYWxIaWVyb2dseXBocyJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiVmFsa3lyaWVzRmxpZ2h0In0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2VudGF1cnNSZWFsbSJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiSmVmZmVyc29uc0hpc3RvcnkifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRmlnaHRpbmdGaXJlcyJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2FzYW5vdmFzQ29ucXVlc3QifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQWxpY2VJbldvbmRlcmxhbmQifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU2hhZGVzT2ZTZWR1Y3Rpb24ifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU3VwZXJGb3JjZSJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUGV0UHJpemUifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTWFjaHVQaWNjaHUifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiV2lsZENhdHMifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTGl0dGxlTWVybWFpZCJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiVGhlU29ubmV0cyJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2xhc3NpY0NsYXNzcm9vbSJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU3dhbkxha2UifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQmx1ZUJhZGdlcyJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRmx5aW5nSGlnaCJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQmF0aHRpbWVCdWJibGVzIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRGlub0xpZmUifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU2NpZW5jZVNwaW5zIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUmljaGFyZElJSSJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQm95V2l6YXJkIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTW9uc3RlcnNGdXJ5In0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRmVlbGluZ0x1Y2t5In0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUm9iaW5Ib29kIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTWF5YW5SZXZlbmdlIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU2xvdHNPZkZpc2gifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTWFhbiJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiVmV0ZXJhbnNEYXkifQ%3d%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiSG90Q2FzaCJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiV2hpdGVXaGFsZXNXaW5uaW5ncyJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRGlhbW9uZHNBcmVGb3JldmVyIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiVGhlS2luZ3BpbiJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRXllT2ZSYSJ9",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiVGhlS3Jha2VuVW5sZWFzaGVkIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTWVkdXNhc1RyZWFzdXJlIn0%3d",
  		"http://www.games.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQXRsYW50aXNMZWdlbmRzIn0%3d"};
       
  /**
   * Private so that callers go through instance() and share one client.
   */
  @SuppressWarnings("deprecation")
  private AppIndexingPlugin()
  {
    super();
    // TAG is set after super() so this value replaces whatever the superclass constructor leaves
    // in it.
    TAG = "AppIndexingPlugin";
  }


  /**
   * Gets a singleton instance of AppIndexingPlugin.
   * @return AppIndexingPlugin singleton instance
   */
  public static AppIndexingPlugin instance() {
    // Lazy creation on first call; later calls return the same object, so client state persists
    // across calls.
    if (instance == null) {
      instance = new AppIndexingPlugin();
    }
    return instance;
  }
  

  /**
   * Activity Create ..
   * 
   */
  @Override
  public void onCreate(Activity unityActivity, UnityPlayer unityPlayer)
  {
  	super.onCreate(unityActivity, unityPlayer);
  	// Built from the application context rather than the activity, with only the App Indexing API
  	// added; building does not connect.
  	mClient = new GoogleApiClient.Builder(unityActivity.getApplicationContext()).addApi(AppIndex.APP_INDEX_API).build();
  }
  
  
  @Override
  public void onStart() 
  {
  	super.onStart();
    
  	// Connects first so the start calls below are issued on a client that has begun connecting.
  	mClient.connect(); // connect the client ..
    
  	// send the view to the indexer ...
  	Action viewAction = Action.newAction(Action.TYPE_VIEW, title, WEB_URL, APP_URI);
  	// Main page action is started before any machine page, and onStop ends it first as well.
  	AppIndex.AppIndexApi.start(mClient, viewAction);
      
  	// upload all sub-pages ..
  	for(int i=0;i<machineTitles.length;i++)
    {
  		// Pairs title i with URL i; for example index 0 combines the first title with the first
  		// URL, both under the same APP_URI.
  		Action machineViewAction = Action.newAction(Action.TYPE_VIEW, machineTitles[i], Uri.parse(machineWebUrls[i]), APP_URI);
  		AppIndex.AppIndexApi.start(mClient, machineViewAction);
    }
  }

  
  @Override
  public void onStop() 
  {
    // A fresh Action is built with the same type, title and URIs as in onStart, since no Action
    // objects are kept between the two calls.
    Action viewAction = Action.newAction(Action.TYPE_VIEW, title, WEB_URL, APP_URI);
    AppIndex.AppIndexApi.end(mClient, viewAction);
    
  	// end all sub-pages ..
  	for(int i=0;i<machineTitles.length;i++)
    {
  		// Rebuilt per index exactly as in onStart so each end call matches a started machine page.
  		Action machineViewAction = Action.newAction(Action.TYPE_VIEW, machineTitles[i], Uri.parse(machineWebUrls[i]), APP_URI);
  		AppIndex.AppIndexApi.end(mClient, machineViewAction);
    }
    
    // Disconnects only after every end call has been issued on the client.
    mClient.disconnect();
    
  	// The superclass hook runs last here, after the indexing calls, which is the reverse of
  	// onStart where it runs first.
  	super.onStop();
  }
   
}
