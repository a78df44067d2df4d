/*
 * Takes a RationaleMode at construction but keeps no fields.
 */
package app.model;

import com.daltavik.core.ui.permissions.RationaleMode;

public class PermissionRationaleConfig {
  public PermissionRationaleConfig(RationaleMode mode) {

  }
}
