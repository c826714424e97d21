/*
 * Wraps one media player for a bundled resource, which loops without end once started. The
 * constructor loads, realizes and prefetches the player up front, logging any failure and leaving
 * player null; release, play and stop check for that. Player events are only logged.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class SoundPlayer implements PlayerListener 
{   
    public Player          player;       
    public SoundPlayer(String fileName, String type) 
    { 
        // A missing resource gives null here, so createPlayer below fails and the general catch
        // logs it.
        InputStream is = getClass().getResourceAsStream(fileName);   
        
        if(is == null)
        {
            System.out.println("Error   creating   InputStream"+fileName); 
        }
        try 
        {         	                                  
        	System.out.println("CREATE   PLAYER");
        	player = Manager.createPlayer( is, type );
        	System.out.println("END   CREAT   PLAYER");
        	if( player == null )
        	{
        		System.out.println("Error   Create   Player"+fileName);
        	}
        	else
        	{
        		player.addPlayerListener(this);
        		player.realize();                
        		player.prefetch();
        		// A loop count of -1 repeats playback indefinitely.
        		player.setLoopCount(-1);                
        		System.out.println("Realized   player:"+fileName);                        
        	}
        } 
        catch(IOException ioe) 
        {
        	System.out.println(ioe);
        } 
        catch(MediaException me) 
        {
        	System.out.println(me);
        } 
        catch(Exception e)
        {
        	System.out.println(e);
        } 
        // The stream is closed only when no player was created; otherwise it stays open for the
        // player.
        if( player != null )
        {
        	player.getControl("VolumeControl");
        }
        else if( is != null )
        {
        	try { is.close(); } catch(IOException ioe) { System.out.println(ioe); }
        }
    }
    

    /**
     * The field keeps its reference after closing.
     */
    public final void release()
    {
        if( player != null )
        {
        	player.close();
        }  
    }
    public final void play() 
    {
        if( player != null )
        {            
            try 
            { 
                player.start();    
            } 
            catch(MediaException me) 
            {
            	System.out.println(me);
            }               
        }
    }

    public final void stop() 
    {
        // Only a started player is stopped, so calling this while idle does nothing.
        if( player != null && player.getState() == Player.STARTED )
        {
            try 
            { 
                player.stop(); 
            } 
            catch(MediaException me) 
            {
            	System.out.println(me);
            }
              
        }
    }

    public final void playerUpdate(Player player, String event, Object eventData) 
    {
        // Events are compared by reference against the listener constants; unrecognised events are
        // ignored.
        if(event == PlayerListener.STARTED) 
        {
        	System.out.println("Player   started");
        } 
        else 
        if(event == PlayerListener.STOPPED) 
        {
        	System.out.println("Player   stoped");
        } 
        else 
        if(event == PlayerListener.END_OF_MEDIA) 
        {
        	System.out.println("Player   end   of   file");
        } 
        else 
        if(event == PlayerListener.VOLUME_CHANGED) 
        {
        	System.out.println("Player   volume   changed");
        } 
        else 
        if(event == PlayerListener.CLOSED)
        {
        	System.out.println("Player   closed");
        }
    }





}
