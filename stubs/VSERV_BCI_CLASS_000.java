// Stand-in for the Vserv ad SDK's class (an ad service, which is not rebuilt).
// It shows, fetches and sends no ad: at start it hands on to the application's own start,
// at the end it ends the MIDlet.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000
{
	private MIDlet midlet;

	public VSERV_BCI_CLASS_000( MIDlet midlet, Hashtable config )
	{
		this.midlet = midlet;
	}

	public void showAtStart()
	{
		( (Midlet) midlet ).VSERV_BCI_orgApp_Start_000();
		( (Midlet) midlet ).VSERV_BCI_orgApp_Start_001();
	}

	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
