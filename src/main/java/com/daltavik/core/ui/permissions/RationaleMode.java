/*
 * Lists the permission rationale screens, each holding the string resource ids for its title and
 * subtitle and the drawable id for its icon, which the rationale activity reads through the
 * getters. PermissionsRationaleResolver maps most constants to Android permissions before saving
 * its flags.
 */
package com.daltavik.core.ui.permissions;

import app.drawable.DrawableIds;
import app.drawable.StringResources;

/**
 * Constant order matters: the activity passes a mode as its ordinal and turns it back with
 * values()[ordinal], so reordering or inserting constants changes which mode an ordinal selects.
 */
public enum RationaleMode {
    LOCATION(
            StringResources.permission_rationale_title_location,
            StringResources.permission_rationale_subtitle_location,
            DrawableIds.ic_location_permission),
    CONTACTS(
            StringResources.permission_rationale_title_contacts,
            StringResources.permission_rationale_subtitle_contacts,
            DrawableIds.ic_contacts_permission),
    /**
     * GALLERY_CLIENT and GALLERY_PRO share title and icon and differ only in subtitle; the
     * resolver maps both to the same two storage permissions.
     */
    GALLERY_CLIENT(
            StringResources.permission_rationale_title_gallery,
            StringResources.permission_rationale_subtitle_gallery_client,
            DrawableIds.ic_gallery_permission),
    GALLERY_PRO(
            StringResources.permission_rationale_title_gallery,
            StringResources.permission_rationale_subtitle_gallery_pro,
            DrawableIds.ic_gallery_permission),
    CAMERA(
            StringResources.permission_rationale_title_camera,
            StringResources.permission_rationale_subtitle_camera,
            DrawableIds.ic_camera_permission),
    CALL(
            StringResources.permission_rationale_title_phone,
            StringResources.permission_rationale_subtitle_phone,
            DrawableIds.ic_calls_permission),
    /**
     * EDUCATION_CLASS has no permission mapping in PermissionsRationaleResolver, so choosing it
     * saves no flags.
     */
    EDUCATION_CLASS(
            StringResources.education_permission_rationale_title_phone_and_camera,
            StringResources.education_permission_rationale_subtitle_phone_and_camera,
            DrawableIds.img_camera_gallery);

    public int titleResId;
    public int subtitleResId;
    public int iconResId;

    RationaleMode(int titleResId, int subtitleResId, int iconResId) {
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getSubtitleResId() {
        return subtitleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
