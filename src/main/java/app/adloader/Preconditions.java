package app.adloader;

import java.util.IllegalFormatException;

/**
 *
 * Simple static methods to be called at the start of your own methods to verify
 * correct arguments. If a checked object reference is null, a
 * {@link NullPointerException} will be thrown.
 */
public final class Preconditions {

  /**
   * Ensures that an object reference is not null.
   *
   * @param reference object reference to check for nullity.
   * @throws NullPointerException if {@code reference} is null.
   */
  public static void checkNotNull(Object reference) {
    // check is given an empty string as its vararg, so the message is formatted with that single
    // argument.
    check(reference, true, "Object can not be null.", "");
  }

  /**
   * Either throws an exception or returns a boolean flag when a null check fails.
   *
   * @param expression object reference to check for nullity.
   * @param shouldThrow whether to throw an exception rather than return a
   *     boolean flag.
   * @param errorMessageTemplate a {@link String#format} template for the
   *     exception message should the check fail.
   * @param errorMessageArgs the arguments to be substituted into the message
   *     template.
   * @return boolean {@code true} if the check passes, or {@code false} if the
   *     check fails and {@code shouldThrow} is {@code false}.
   * @throws NullPointerException if {@code expression} is null, and
   *      {@code shouldThrow} is {@code true}
   */
  @SuppressWarnings("SameParameterValue")
  private static boolean check(Object expression, boolean shouldThrow,
      String errorMessageTemplate, Object... errorMessageArgs) {
    // A non-null reference returns at once, so the message is built only when the check fails.
    if (expression != null) {
      return true;
    }

    String message = format(errorMessageTemplate, errorMessageArgs);

    if (shouldThrow) {
      // The exception is always a NullPointerException, whatever the template says, as the class
      // contract states.
      throw new NullPointerException(message);
    }
    return false;
  }

  /**
   * Formats {@code template} with {@code args} using {@link String#format}.
   * If the template is not a valid format, it is returned unchanged.
   *
   * @param template a string containing 0 or more format specifiers.
   * @param args the arguments to be substituted into the message template.
   */
  private static String format(String template, Object... args) {
    // A null template becomes "null", so String.format is never called with null.
    template = String.valueOf(template);  // null -> "null"

    // An invalid template falls back to its raw text, so a bad message cannot replace the
    // NullPointerException with a format error.
    try {
      return String.format(template, args);
    } catch (IllegalFormatException ex) {
      // If an illegal format was supplied in the template, just ignore formatting
      return template;
    }
  }
}
