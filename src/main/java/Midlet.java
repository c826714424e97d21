/*
 * Starts the application. startApp fills a configuration table and passes it, with this midlet, to
 * a start-up object whose showAtStart is then called. Of the two numbered start methods, the first
 * records the shared instance; the second logs free memory in kilobytes, builds the GameScreen and
 * makes it the current display. Pausing and destroying do nothing.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet
{

	public static Midlet instance;
	public GameScreen gameScreen;

	
	/** Settings handed to the Vserv ad class at start-up. */
    static Hashtable vservConfigHashTable;   

    public final void VSERV_BCI_orgApp_Start_001() {
    	System.out.println( "startApp:" + Runtime.getRuntime().freeMemory() / 1024 );
		gameScreen = new GameScreen( this );

		Display.getDisplay( this ).setCurrent( gameScreen );
		
    }

    public final void pauseApp() 
    {
    }

    public final void destroyApp(boolean unconditional) 
    {
    }

    public void VSERV_BCI_orgApp_Start_000() {
    	
    	instance = this;
    	
    }
	
    protected void startApp()  
    {
	vservConfigHashTable = new Hashtable();
	vservConfigHashTable.put("showAt", "both");

	vservConfigHashTable.put("appId_start", "YOUR_VSERV_APP_ID");

	vservConfigHashTable.put("categoryId", "18");

	vservConfigHashTable.put("viewMandatory_start", "true");

	VSERV_BCI_CLASS_000 obj = new VSERV_BCI_CLASS_000(this, vservConfigHashTable);
	obj.showAtStart();

    }

}
