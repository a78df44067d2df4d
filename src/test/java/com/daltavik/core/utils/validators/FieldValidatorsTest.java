/*
 * Runs the zip and email validators against the real string resources, through an
 * ErrorValidationHolder built on the test application. Each failing isValid call is followed at
 * once by getError, so every message checked belongs to that call.
 */
package com.daltavik.core.utils.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The form field rules and the messages they pick from the error arrays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FieldValidatorsTest {

  private final ErrorValidationHolder holder = new ErrorValidationHolder(RuntimeEnvironment.getApplication());

  @Test
  public void zipNeedsFiveCharactersAndTellsEmptyFromShort() {
    ZipValidator zip = new ZipValidator(holder);
    // Empty and too-short zips get different messages, and exactly five characters pass.
    assertFalse(zip.isValid(""));
    assertEquals("Enter a ZIP code", zip.getError());
    assertFalse(zip.isValid("1234"));
    assertEquals("The ZIP code needs 5 digits", zip.getError());
    assertTrue(zip.isValid("10001"));
  }

  @Test
  public void emailIsCheckedForLengthBeforeItsShape() {
    EmailValidator email = new EmailValidator(holder);
    // Six characters fail on length before the shape is checked, so the length message shows even
    // though the text has an @ and a dot.
    assertFalse(email.isValid("a@b.co"));
    assertEquals("The email needs at least 8 characters", email.getError());
    // Twelve characters pass the length check and then fail on shape.
    assertFalse(email.isValid("not-an-email"));
    assertEquals("Enter a valid email address", email.getError());
    assertTrue(email.isValid("ann@example.com"));
  }
}
