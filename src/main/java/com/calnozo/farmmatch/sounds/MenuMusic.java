/*
 * Looping MIDI background music for the menus, gated by a stored preference. The track is fixed to
 * the opening theme at construction. startMusic builds the player on first use, and kill closes
 * and drops it so the next start builds a new one.
 */
package com.calnozo.farmmatch.sounds;

import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.parameters.R;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class MenuMusic implements PlayerListener {

	private Player musicplayer;
	
	private String track;
	
	private MainActivity activity;
	

	public MenuMusic(MainActivity activity, int gametype,int checkpoint) {		
		this.activity = activity;
		// handle music 
		
		track = R.raw.opening;

	}
		

	
	public void kill() {
		stopMusic();
		if(musicplayer!=null)
			musicplayer.close();
		musicplayer=null;
	}
	
	public void playGameOver(boolean victory) {
	}

	public void playMusic(String s) {
		
		startMusic();		
	}
	
	public void playEffect(String effect) {
	}
	
	
	private long musictime = 0;
	
	public synchronized void stopMusic() {
		if(musicplayer==null)
			return;
		try {
			if(musicplayer.getState() == Player.STARTED){	
				musicplayer.stop();

			}
			} catch (Exception e) {}
	}
	
	public synchronized void startMusic() {
		try {
			// Music plays only when the music_on preference is true, and it counts as off when
			// unset. Any exception from the preference, player creation or playback is swallowed.
			if(activity.getSharedPref().getBoolean("music_on", false)) {
			// An existing player that is already running is left alone, so repeated calls don't
			// restart the track.
			if (musicplayer== null) {
				  musicplayer= Manager.createPlayer(getClass().getResourceAsStream("/sound/"+track+".mid"), "audio/midi");
			}			
			else if(musicplayer.getState() == Player.STARTED)
			  	   return;
			if(!track.equals(R.raw.opening)) {
				
			}
			// A loop count of -1 repeats forever. The stored position is applied only after start
			// and only when above zero.
			musicplayer.setLoopCount(-1);
			musicplayer.start();	
			if(musictime>0)
			musicplayer.setMediaTime(musictime);
			
			}
			} catch (Exception e) {}
	}

	@Override
	public void playerUpdate(Player player, String event, Object eventData) {

		
		if (event == PlayerListener.END_OF_MEDIA) {
			player.close();
			startMusic();
		}
	}

}
