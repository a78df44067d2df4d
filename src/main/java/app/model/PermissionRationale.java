/*
 * Holds a single mutable RationaleMode that is given at construction.
 */
package app.model;

import com.daltavik.core.ui.permissions.RationaleMode;

public class PermissionRationale {
  public RationaleMode mode;

  public PermissionRationale(RationaleMode mode) {
    this.mode = mode;
  }
}
