/*
 * Module whose constructor takes an ArtistScheduleFragment but ignores it.
 */
package app.di.workspace;

import app.workinghours.artist.ArtistScheduleFragment;

public class SettingsModule {

    public SettingsModule(ArtistScheduleFragment fragment){

    }

}
