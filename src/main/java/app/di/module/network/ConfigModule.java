/*
 * Module whose constructor takes a DalvaZoFragment and stores nothing from it.
 */
package app.di.module.network;

import app.dalvazo.DalvaZoFragment;

public class ConfigModule {
    public ConfigModule(DalvaZoFragment fragment) {
    }

}
