/*
 * Integer user type codes that UserProfile compares against rawUserType.
 */
package com.daltavik.core.entities.profile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps the annotation out of class files; its constants are still compiled into
 * the code that uses them.
 */
@Retention( RetentionPolicy.SOURCE )
public @interface UserType {
	int ADMIN = 4;
	int ARTIST = 3;
	int CLIENT = 0;
	int FREELANCER = 2;
	int GUEST = 5;
	int SALON = 7;
	int SALON_ADMIN = 1;
	int SALON_ARTIST = 6;
}
