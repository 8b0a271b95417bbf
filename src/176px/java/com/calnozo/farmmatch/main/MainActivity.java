/*
 * Runs the whole app as a MIDlet that shows one screen view at a time and tracks which one is
 * active in `state`, using the `State` constants. A frame-loop thread (`run`) repaints
 * `MainCanvas` about every 100 ms, or sooner when a view calls `invalidate`. The same loop starts
 * or stops menu music depending on whether the canvas is shown, and exits once `state` becomes
 * `EXITING`. The `start*` and `on*Complete` methods move between screens; each one destroys the
 * current views before building the next, and `onBackPressed` navigates one level up. Tutorial
 * dialogs are found by `checkMessage`, word-wrapped by `loadDialog`, paged by `progressDialog` and
 * drawn by `renderDialog`, while a separate `AssetLoader` thread serves the images they need.
 */
package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.graphics.AssetLoader;
import com.calnozo.farmmatch.models.GameModel;
import com.calnozo.farmmatch.parameters.C2MValues;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.sounds.MenuMusic;
import com.calnozo.farmmatch.utils.BMPFont;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.SharedPreferences;
import com.calnozo.farmmatch.views.GameView;
import com.calnozo.farmmatch.views.LanguageView;
import com.calnozo.farmmatch.views.MapView;
import com.calnozo.farmmatch.views.MenuView;
import com.calnozo.farmmatch.views.PostgameView;
import com.calnozo.farmmatch.views.PregameView;
import com.calnozo.farmmatch.views.SelectionView;
import com.calnozo.farmmatch.views.SoundView;
import com.calnozo.farmmatch.views.SplashC2MView;
import com.calnozo.farmmatch.views.SplashRocktasticView;
import com.calnozo.farmmatch.views.VictoryView;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Main Loading and game activity
 */
public class MainActivity extends MIDlet implements Runnable
{
    /**
     * Number of wrapped lines shown per dialog page; `progressDialog` advances `dialog_ptr` by
     * this amount.
     */
    public static final int DIALOG_LINES = 5;
    public static int PLACEHOLDER_BLUR = 4;
    private AssetLoader assetloader;
    private GameModel game;
    protected MapView mapview;
    protected PregameView pregameview;
    protected GameView gameview;
    protected PostgameView postgameview;
    protected SelectionView selectionview;
    protected VictoryView victoryview;
    /**
     * Set to 20 in `init`, which is `Graphics.TOP|LEFT` (16|4) in MIDP, and handed to drawing
     * calls through `getAnchor`.
     */
    private int anchor;
    private Thread assetthread;
    private boolean inlevel=false;
    private boolean minimized=false;
    private SharedPreferences shared_pref;
    private SharedPreferences.Editor pref_editor;
    protected SplashC2MView splashone;
    protected SplashRocktasticView splashtwo;
    protected SoundView soundview;
    protected LanguageView languageview;
    private MenuMusic music;
    /**
     * Holds one of the `State` constants; the frame loop reads it to decide whether music may play
     * and when to stop.
     */
    private int state;
    private BMPFont brady,komika,cartoon,titan;
    protected MenuView menu;
    private float width,height;
    private boolean screen_locked=false;
    private String placeholder_img=null;
    private Image placeholder;
    /**
     * Null while no dialog assets are loaded, "0" when the current message has no speaker, and
     * otherwise the asset key of the speaker image.
     */
    private String dialog_char=null;
    /**
     * Wrapped lines of the current message; `dialog_ptr` is the first line of the visible page,
     * `dialog_seq` counts the follow-up messages still to show, and `last_dialog` is the index of
     * the current message.
     */
    private String[] dialog_lines;
    private int dialog_seq=0;
    private int last_dialog=0;
    private int dialog_ptr=0;
    private boolean dialog_left=false;
    private boolean dialog_loaded=false;
    private boolean started=false;
    private boolean isminimized=false;
    private MainCanvas maincanv;
    private Thread thread;
    /**
     * Time at which the next repaint is due; the frame loop sleeps until it is within 30 ms of
     * this time.
     */
    private long invalidate_time;
    private int language=0;
    /**
     * Set true on pause and on resume, and cleared by the frame loop after it requests a repaint;
     * the accessors are synchronized because other threads read it.
     */
    private boolean mlock=false;
    /**
     * Generation counter: each `run` call increments it and keeps its own copy, so a loop started
     * on resume makes any older loop stop at its next check.
     */
    private int currthread=0;

    public static class State
    {
        public static final int SPLASH_1=0;
        public static final int SPLASH_2=1;
        public static final int SOUND=2;
        public static final int OPENING=3;
        public static final int MENU=4;
        public static final int MAP=5;
        public static final int SELECTION=6;
        public static final int PREGAME=8;
        public static final int POSTGAME=9;
        public static final int GAME=10;
        public static final int EXITING=12;
        public static final int LANGUAGE=13;
        public static final int VICTORY=14;
    }

    public static class Options
    {
        public static final int inSampleSize=1;
    }


    /**
     * The first call runs `init`. Later calls act only after `pauseApp` has set `isminimized`:
     * they lock, restart the asset thread if it has ended, recreate the music, and start a fresh
     * frame loop.
     */
    protected void startApp() throws MIDletStateChangeException
    {
        if(!started){
            started=true;
            init();
        }
        else if(isminimized)
        {
            setLock(true);
            isminimized=false;
            if(assetthread==null || !assetthread.isAlive())
            {
                assetthread=new Thread(assetloader);
                assetthread.start();
            }
            // Music exists only once the sound screen is done; before that the run loop leaves it out.
            if(music!=null){
                music.kill();
                music=new MenuMusic(this,50,50);
            }
            thread=new Thread(this);
            thread.start();
        }
    }

    /**
     * Starts the asset thread before any view is built so that views can load images, and shows
     * the canvas before the first splash view is created; `state` 0 is `SPLASH_1`.
     */
    private void init()
    {
        assetloader=new AssetLoader();
        assetthread=new Thread(assetloader);
        assetthread.start();

        invalidate_time=System.currentTimeMillis();
        thread=new Thread(this);
        Display display=Display.getDisplay(this);
        maincanv=new MainCanvas(this);
        display.setCurrent(maincanv);
        maincanv.setFullScreenMode(true);
        anchor=20;

        shared_pref=new SharedPreferences();
        pref_editor=shared_pref.edit();
        splashone=new SplashC2MView(this);
        state=0;
        thread.start();
        setPlaceholder("opening_bg");
    }


    /**
     * Frame loop. It requests one repaint per pass, then manages music and game pause according to
     * canvas visibility, until `state` is `EXITING` or a newer loop takes over.
     */
    public void run()
    {
        currthread++;
        int localthread=currthread;
        while(state!=State.EXITING && localthread==currthread)
        {
            // wait until the next frame is due
            try
            {
                while(true)
                {
                    if(isminimized)
                    {
                        // Returns without `notifyDestroyed` because the app is only paused;
                        // `startApp` later starts a new loop.
                        return;
                    }
                    // Sleeps in slices of at most 50 ms while more than 30 ms remain, so an
                    // `invalidate` call is noticed quickly. Example: due in 120 ms, it sleeps 50,
                    // then 50, and with 20 ms left it paints.
                    long time_to_wait=invalidate_time-System.currentTimeMillis();
                    if(time_to_wait>30)
                    {
                        Thread.sleep(Math.min(50,time_to_wait));
                    }
                    else break;
                }
            }catch(Exception e){}
            // By default the next frame is due 100 ms from now; views can shorten this with
            // `invalidate` or change it with `postInvalidateDelayed`.
            invalidate_time=System.currentTimeMillis()+100;
            if(state==State.EXITING||localthread!=currthread)break;
            maincanv.repaint();

            if(localthread==currthread && !isminimized)setLock(false);

            // A hidden canvas pauses the level and the music; once the canvas is shown again the
            // music resumes.
            if(!maincanv.isShown() && localthread==currthread)
            {
                if(inlevel)game.pause();
                if(music!=null)music.stopMusic();
            }
            else if(localthread==currthread)
            {
                if(music!=null)
                {
                    music.startMusic();
                }
                else if(state!=State.EXITING && state!=State.SOUND && state!=State.SPLASH_2 && state!=State.SPLASH_1
                        && state!=State.LANGUAGE &&state!=State.OPENING)
                {
                    music=new MenuMusic(this,50,50);
                    music.startMusic();
                }
            }

        }
        // Only the loop of the current generation releases the music and ends the MIDlet; a
        // superseded loop exits silently.
        if(localthread==currthread)
        {
            if(music!=null){music.kill();music=null;}
            notifyDestroyed();
        }
    }
    public synchronized void setLock(boolean lock)
    {
        mlock=lock;
    }
    public synchronized boolean isLocked()
    {
        return mlock;
    }
    public MainCanvas getCanvas()
    {
        return maincanv;
    }
    public void invalidate()
    {
        invalidate_time=System.currentTimeMillis();
    }
    public void postInvalidateDelayed(long time)
    {
        invalidate_time=System.currentTimeMillis()+time;
    }
    public Image getPlaceholder()
    {
        return placeholder;
    }
    public int getState()
    {
        return state;
    }
    public void unloadDialog()
    {
        if(dialog_char!=null)
        {
            getAssetLoader().unload(dialog_char);
            getAssetLoader().unload("dialoguebox");
            getAssetLoader().unload("button_272_play");
            dialog_char=null;
        }
        dialog_loaded=false;
    }
    /**
     * Returns true while the dialog continues. It pages within the current message first, then
     * moves to the next chained message, and otherwise unloads and returns false. Example with 12
     * lines: ptr 0→5→10, then 10+5≥12 ends the message.
     */
    public boolean progressDialog()
    {
        if(dialog_ptr+DIALOG_LINES<dialog_lines.length)
        {
            dialog_ptr+=DIALOG_LINES;
            return true;
        }
        else if(dialog_seq>0)
        {
            dialog_seq--;
            last_dialog++;
            loadDialog(last_dialog);
        }
        else
        {
            unloadDialog();
            return false;
        }
        return true;
    }
    public boolean isDialogLoaded()
    {
        return dialog_loaded;
    }
    /**
     * Works in unscaled units (canvas size divided by `scale`). Each vertical position is a
     * fraction of the width plus (height − width·4/3), which is zero on a 3:4 screen and shifts
     * everything down on taller screens, so the box stays at the bottom.
     */
    public void renderDialog(GraphicsContainer gc,int anchor,float scale,boolean filter)
    {
        Image box=getDialogBox();
        Image img=getDialogImg();
        Image button=getDialogBtn();
        if(img!=null)
        {
            if(dialogIsLeft()){
                gc.drawImage(img, 0,(int)((float)0.4609375 * ((float)maincanv.getWidth()/(float)scale)+(float)maincanv.getHeight()/(float)scale -(float)maincanv.getWidth()/scale*(float)4/(float)3 ),anchor);
            }else{
                gc.drawImage(img,(float)maincanv.getWidth()/(float)scale-img.getWidth(),((float)0.4609375 * ((float)maincanv.getWidth()/(float)scale)+(float)maincanv.getHeight()/(float)scale -(float)maincanv.getWidth()/scale*(float)4/(float)3 ),anchor);
            }
        }
        if(box!=null && button!=null)
        {
            gc.drawImage(box, 0.0f,((float)0.8183594 * ((float)maincanv.getWidth()/(float)scale)+(float)maincanv.getHeight()/(float)scale -(float)maincanv.getWidth()/scale*(float)4/(float)3 ),anchor);
            if(filter)
            {
                Image dark=Params.filter_dark.applyTo(button);
                // The button is centred horizontally and sits flush with the bottom edge; with
                // `filter` set, a darkened copy from `Params.filter_dark` is drawn instead.
                gc.drawImage(dark,((float)maincanv.getWidth()/scale)/2 - button.getWidth()/2,((float)maincanv.getHeight()/scale)-button.getHeight(),anchor);
            }
            else gc.drawImage(button,((float)maincanv.getWidth()/scale)/2 - button.getWidth()/2,((float)maincanv.getHeight()/scale)-button.getHeight(),anchor);
            String[] lines=getDialogLines();
            setKomikaForDialog();
            // `save`/`restore` keeps the translation used for text placement from leaking into the
            // caller's drawing.
            gc.save();
            gc.translate((float)0.104166664*((float)maincanv.getWidth()/scale), (float)0.8984375 * ((float)maincanv.getWidth()/(float)scale)+(float)maincanv.getHeight()/(float)scale -(float)maincanv.getWidth()/scale*(float)4/(float)3);
            gc.setColor(0xFFFFFFFF);
            for(int i=0;i<lines.length;i++)
            {
                getKomika().renderString(gc,anchor,lines[i]);
                // Each text line moves down by 4/3 of the font size.
                gc.translate(0,getKomika().getSize(gc)*4f/3f);
            }
            gc.restore();
        }
    }
    public Image getDialogBox()
    {
        return getAssetLoader().get("dialoguebox");
    }
    public Image getDialogBtn()
    {
        return getAssetLoader().get("button_272_play");
    }
    public Image getDialogImg()
    {
        if(dialog_char==null || dialog_char=="0")return null;
        return getAssetLoader().get(dialog_char);
    }
    public boolean dialogIsLeft()
    {
        return dialog_left;
    }
    public String[] getDialogLines()
    {
        // The last page can be shorter: with 12 lines and `dialog_ptr` 10, it returns 2 lines.
        String[] str=new String[Math.min(DIALOG_LINES,dialog_lines.length-dialog_ptr)];
        for(int i=0;i<str.length;i++)
        {
            str[i]=dialog_lines[dialog_ptr+i];
        }
        return str;
    }
    public void setKomikaForDialog(){}
    /**
     * Loads the shared box and button only when no dialog is open; otherwise it unloads the
     * previous speaker image. Then two passes over the words run with the same width test: the
     * first counts lines to size the array, and the second fills them.
     */
    public void loadDialog(int msg)
    {
        if(dialog_char==null || !dialog_char.equals("0"))
        {
            if(dialog_char!=null)getAssetLoader().unload(dialog_char);
            else{
                getAssetLoader().load("dialoguebox", 1);
                getAssetLoader().load("button_272_play", 1);
            }
        }
        if(C2MValues.TUTORIAL_SPEAKER[msg]==-1)
        {
            dialog_char="0";
        }
        else
        {
            dialog_char=Params.SPEAKER_IMG[C2MValues.TUTORIAL_SPEAKER[msg]];
            // An even speaker index draws the portrait on the left, an odd one on the right.
            dialog_left=(C2MValues.TUTORIAL_SPEAKER[msg]%2==0);
            getAssetLoader().load(dialog_char, 1);
        }
        setKomikaForDialog();
        float len=0;
        int count=1;
        dialog_ptr=0;
        // Rows for other languages are nulled in `onLanguageComplete`, so this must index with the
        // stored language. Upper-casing matches the font character lists, which hold no lowercase
        // letters.
        String str=C2MValues.TUTORIAL_DIALOG[getLanguage()][msg].toUpperCase();
        // The trailing space gives the last word an ending space for `indexOf`. Each token after
        // the first includes its leading space, so widths and line text keep the gaps between
        // words.
        str+=" ";
        for(int i=0;i+1<str.length();i=str.indexOf(" ",i+1))
        {
            // The wrap limit is 1160/1536 of the width set by `registerDimensions`; a word that
            // would reach it starts a new line.
            if(len+getKomika().measure(str.substring(i,str.indexOf(" ",i+1)))<1160*width/1536)
            {
                len+=getKomika().measure(str.substring(i,str.indexOf(" ",i+1)));
            }
            else
            {
                len=getKomika().measure(str.substring(i,str.indexOf(" ",i+1)));
                count++;
            }
        }
        dialog_lines=new String[count];
        dialog_lines[0]=" ";
        len=0;
        int pt=0;
        for(int i=0;i+1<str.length();i=str.indexOf(" ",i+1))
        {
            if(len+getKomika().measure(str.substring(i,str.indexOf(" ",i+1)))<1160*width/1536)
            {
                len+=getKomika().measure(str.substring(i,str.indexOf(" ",i+1)));
                dialog_lines[pt]+=str.substring(i,str.indexOf(" ",i+1));
            }
            else
            {
                len=getKomika().measure(str.substring(i,str.indexOf(" ",i+1)));
                pt++;
                dialog_lines[pt]=str.substring(i,str.indexOf(" ",i+1));
            }
        }
        dialog_loaded=true;
    }
    /**
     * Scans from index 1, because 0 means no match. The first entry whose level and screen match
     * is the message, and the consecutive entries after it with level 0 are chained follow-ups.
     * Example: a match at 5 with 6 and 7 at level 0 and 8 nonzero gives `dialog_seq` 2.
     */
    public boolean checkMessage(int level,int screen)
    {
        int msg=0;
        dialog_seq=0;
        for(int i=1;i<C2MValues.TUTORIAL_LEVEL.length;i++)
        {
            if(msg==0)
            {
                if(C2MValues.TUTORIAL_LEVEL[i]==level && C2MValues.TUTORIAL_SCREEN[i]==screen)
                {
                    msg=i;
                }
            }
            else
            {
                if(C2MValues.TUTORIAL_LEVEL[i]==0)dialog_seq++;
                else break;
            }
        }
        if(msg==0)return false;
        // Each message is shown once; the preference flag "msg_"+index is written after loading so
        // that it is not shown again.
        if(getSharedPref().getBoolean("msg_"+msg,false))return false;
        last_dialog=msg;
        loadDialog(msg);

        getPrefEditor().putBoolean("msg_" + msg,true);
        getPrefEditor().commit();
        return true;
    }
    public boolean setPlaceholder(String str)
    {
        return true;
    }
    public SharedPreferences getSharedPref()
    {
        return shared_pref;
    }
    public SharedPreferences.Editor getPrefEditor()
    {
        return pref_editor;
    }
    public void splashTaskOne()
    {
        brady=new BMPFont("brady","0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ:/+-x$'!.?()c@,ÁÂÀÄÃªÇÉÊÈÍÎ¡¿ÑÓÔÖÕºÚÛÙÜ");
        komika=brady;
    }
    public void splashTaskTwo()
   {
       cartoon=new BMPFont("cartoon","0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ,$ÁÂÀÄÃªÇÉÊÈÍ¿ÑÓÔÖÕºÚÛÜ/?¿");
       titan=cartoon;
   }
    public boolean isGemSelected()
    {
        return gameview!=null && gameview.isGemSelected();
    }
    public void openMap()
    {
        // Forty levels per world: a max level of 85 opens world 2.
        startMap(getSharedPref().getInt("maxlevel",0)/40);
    }
    public void onSplashOneComplete()
    {
        maincanv.setFullScreenMode(true);
        splashone.destroy();
        // `state` is switched before the next view is built so the frame loop sees the new screen.
        state=State.SPLASH_2;
        splashtwo=new SplashRocktasticView(this);
    }
    public void onSplashTwoComplete()
    {
        maincanv.setFullScreenMode(true);
        splashtwo.destroy();
        state=State.LANGUAGE;
        languageview=new LanguageView(this);
    }
    public void onLanguageComplete()
    {
        languageview.destroy();
        soundview=new SoundView(this);
        state=State.SOUND;
        // After the language is read, the text rows of all other languages are dropped; only the
        // chosen language's row stays usable afterwards.
        language=getSharedPref().getInt("language",0);
        for(int i=0;i<C2MValues.TUTORIAL_DIALOG.length;i++)
        {
            if(i!=language){C2MValues.TUTORIAL_DIALOG[i]=null; C2MValues.HELP_MENU[i] = null;}
        }
    }
    public void onSoundComplete()
    {
        soundview.destroy();
        state=State.OPENING;
        // The music object first exists here, which lets the frame loop's creation branch take
        // over from now on.
        music=new MenuMusic(this,50,50);
        music.startMusic();
        openMainMenu();
    }
    public void playSound(String str)
    {
        music.playEffect(str);
    }
    public MenuMusic getMusic()
    {
        return music;
    }
    public void unlockMusic()
    {
        if(screen_locked)
        {
            if(music!=null) music.startMusic();
        }
        screen_locked=false;
    }
    public void resetAll()
    {
        getPrefEditor().clearAll();
    }
    public int getLanguage()
    {
        return language;
    }
    /**
     * Maps the language index to a locale tag, with en-GB for 0 or any unlisted value.
     */
    public String getBMGLang()
    {
        switch(getLanguage())
        {
            case 1:return "fr-FR";
            case 2:return "de-DE";
            case 3:return "pt-PT";
            case 4:return "es-ES";
        }
        return "en-GB";
    }
    public BMPFont getBrady()
    {
        return brady;
    }
    public BMPFont getKomika()
    {
        return komika;
    }
    public BMPFont getTitan()
    {
        return titan;
    }
    public BMPFont getCartoon()
    {
        return cartoon;
    }
    /**
     * Must run before `loadDialog`, which wraps text against `width`.
     */
    public void registerDimensions(float a,float b)
    {
        width=a;
        height=b;
    }
    public void openMainMenu()
    {
        removeAllScreens();
        // `MenuView` is told whether this is the opening pass by reading `state` before it is
        // overwritten with `MENU`.
        menu=new MenuView(this,state==State.OPENING);
        state=State.MENU;
    }

    public MenuMusic getSounds()
    {
        return music;
    }
    public boolean isMinimized()
    {
        return isminimized;
    }
    /**
     * Setting `EXITING` makes the frame loop stop and call `notifyDestroyed`.
     */
    protected void destroyApp(boolean uncond) throws MIDletStateChangeException
    {
        switch(state){
            case State.MENU:
                menu.destroy();
                break;}
        if(music!=null)music.kill();
        music=null;
        System.gc();
        state=State.EXITING;
    }
    protected void showNotify()
    {
        try{
            startApp();
        }catch(Exception e){}
    }
    protected void hideNotify()
    {
        pauseApp();
    }
    /**
     * `isminimized` makes the frame loop return; music, asset loading and any running level are
     * paused until `startApp` resumes them.
     */
    protected void pauseApp()
    {
        isminimized=true;
        if(music!=null)music.stopMusic();
        assetloader.pause();
        if(inlevel)game.pause();
        setLock(true);
    }

    /**
     * Each view gets first chance through its `onBack`; only when it returns false does navigation
     * move up one level: game to postgame, pregame or postgame to selection, selection to map, map
     * or victory to menu, and menu to exit.
     */
    public void onBackPressed()
    {
        if(state==State.MENU)
        {
            if(menu!=null && !menu.onBack())
            {
                assetloader.destroy();
                if(music!=null)music.kill();
                music=null;
                System.gc();
                state=State.EXITING;
            }
        }
        else if(state==State.GAME)
        {
            if(gameview!=null && !gameview.onBack())
            {
                // read the level before stopLevel() clears the game model
                int level=game.getLevel();
                stopLevel();
                startPostgame(level,true);
            }
        }
        else if(state==State.PREGAME)
        {
            if(pregameview!=null && !pregameview.onBack())
            {
                stopLevel();
                // Ten levels per section: level 23 returns to section 2. `stopLevel` runs first
                // because pregame created a `GameModel`.
                startSelection(pregameview.getLevel()/10);
            }
        }
        else if(state==State.SELECTION)
        {
            if(selectionview!=null && !selectionview.onBack()){
                // Four sections per world: section 6 opens world 1.
                startMap(selectionview.getSection()/4);}
        }
        else if(state==State.POSTGAME)
        {
            if(postgameview!=null && !postgameview.onBack()){
                startSelection(postgameview.getLevel()/10);}
        }
        else if(state==State.MAP)
        {
            if(mapview!=null && !mapview.onBack()){
                openMainMenu();}
        }
        else if(state==State.VICTORY)
        {
            if(victoryview!=null && !victoryview.onBack()){
                openMainMenu();}
        }
    }
    public int getAnchor()
    {
        return anchor;
    }
    public boolean isInLevel()
    {
        return inlevel;
    }
    public GameModel getGameModel()
    {
        return game;
    }
    public void startVictory()
    {
        removeAllScreens();
        victoryview=new VictoryView(this);
        state=State.VICTORY;
    }
    public void startPostgame(int level,boolean victory)
    {
        removeAllScreens();
        postgameview=new PostgameView(this,victory,level);
        state=State.POSTGAME;
    }
    /**
     * The `GameModel` made here is reused by `startGame`, since `removeAllScreens` leaves it in
     * place; `inlevel` lets pause handling reach it.
     */
    public void startPregame(int level)
    {
        removeAllScreens();
        game=new GameModel(this, level);
        pregameview=new PregameView(this,game,level);
        inlevel=true;
        state=State.PREGAME;
    }
    public void startGame(int level)
    {
        // `parchmentmid` is held only while `GameView` is constructed and released right after.
        getAssetLoader().load("parchmentmid", 1);
        removeAllScreens();
        gameview=new GameView(this,game);
        getAssetLoader().unload("parchmentmid");
        inlevel=true;
        state=State.GAME;
    }
    public void startSelection(int section)
    {
        removeAllScreens();
        selectionview=new SelectionView(this,section);
        state=State.SELECTION;
    }

    public void startMap(int start_world)
    {
        removeAllScreens();
        mapview=new MapView(this,start_world);
        state=State.MAP;
    }
    /**
     * Clears canvas focus first, then destroys and nulls every live view, so exactly one new view
     * can be built next. It leaves the game model alone.
     */
    private void removeAllScreens()
    {
        getCanvas().setFocus(null);
        if(gameview!=null)
        {
            gameview.destroy();
            gameview=null;
        }
        if(pregameview!=null)
        {
            pregameview.destroy();
            pregameview=null;
        }
        if(postgameview!=null)
        {
            postgameview.destroy();
            postgameview=null;
        }
        if(selectionview!=null)
        {
            selectionview.destroy();
            selectionview=null;
        }
        if(mapview!=null)
        {
            mapview.destroy();
            mapview=null;
        }
        if(victoryview!=null)
        {
            victoryview.destroy();
            victoryview=null;
        }
        if(menu!=null)
        {
            menu.destroy();
            menu=null;
        }
        System.gc();
    }

    /**
     * Ends the level: clears `inlevel` so pause handling stops touching `game`, then destroys the
     * model and its view.
     */
    public void stopLevel()
    {
        inlevel=false;
        if(game!=null){game.destroy();game=null;}
        if(gameview!=null){gameview.destroy();gameview=null;}
        System.gc();
    }
    public AssetLoader getAssetLoader()
    {
        return assetloader;
    }

}
