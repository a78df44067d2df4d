/*
 * Declares no members; the resolver factory only requires an instance to be non-null.
 */
package app.education.permissions;

public class EducationPermissionsModule {
}
