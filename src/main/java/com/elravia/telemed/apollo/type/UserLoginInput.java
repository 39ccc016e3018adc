/*
 * Carries the arguments of a user login as a GraphQL input object and serialises them through
 * Apollo's InputFieldWriter. Callers fill a Builder, whose build() requires a userType and passes
 * all twelve values to the package-private constructor. The resulting instance never changes.
 * orgId and userType are plain values. Every other argument is wrapped in Input so the marshaller
 * can tell an omitted argument, which it does not write, from one explicitly set to null, which it
 * writes as null. equals and hashCode both run over the same twelve fields, so they stay
 * consistent with each other.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserLoginInput implements InputType {
  /**
   * Cached result of hashCode, read only after $hashCodeMemoized is true; transient keeps it out
   * of Java serialisation.
   */
  private volatile transient int $hashCode;

  /**
   * Raised only after $hashCode is written, so volatile ordering guarantees that a thread seeing
   * true also sees the finished hash.
   */
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Always written by the marshaller; a Builder that never calls orgId(...) leaves it at 0.
   */
  private final @NotNull int orgId;

  /**
   * Non-null when built through Builder.build(), which rejects a missing value; the marshaller
   * calls rawValue() on it with no null check.
   */
  private final @NotNull UserType userType;

  /**
   * Each Input field holds a defined flag and a value. The Builder default Input.absent() leaves
   * it undefined so the marshaller skips it. Input.fromNullable(null) marks it defined with a null
   * value, so it is written as an explicit null.
   */
  private final @NotNull Input<String> email;

  private final @NotNull Input<String> token;

  private final @NotNull Input<String> password;

  private final @NotNull Input<OtpMethod> otpMethod;

  private final @NotNull Input<String> locale;

  private final @NotNull Input<String> timezone;

  private final @NotNull Input<String> captchaToken;

  private final @NotNull Input<String> externalId;

  private final @NotNull Input<ExternalIdType> externalIdType;

  private final @NotNull Input<String> phoneNumber;

  /**
   * Stores the values exactly as given without any checks; Builder.build() is the path that
   * verifies userType first.
   */
  UserLoginInput(@NotNull int orgId, @NotNull UserType userType,
      @NotNull Input<String> email, @NotNull Input<String> token,
      @NotNull Input<String> password, @NotNull Input<OtpMethod> otpMethod,
      @NotNull Input<String> locale, @NotNull Input<String> timezone,
      @NotNull Input<String> captchaToken, @NotNull Input<String> externalId,
      @NotNull Input<ExternalIdType> externalIdType, @NotNull Input<String> phoneNumber) {
    this.orgId = orgId;
    this.userType = userType;
    this.email = email;
    this.token = token;
    this.password = password;
    this.otpMethod = otpMethod;
    this.locale = locale;
    this.timezone = timezone;
    this.captchaToken = captchaToken;
    this.externalId = externalId;
    this.externalIdType = externalIdType;
    this.phoneNumber = phoneNumber;
  }

  public @NotNull int orgId() {
    return this.orgId;
  }

  public @NotNull UserType userType() {
    return this.userType;
  }

  /**
   * The getters for Input fields return only the wrapped value, so an absent field and one set to
   * null both read as null here; only the marshaller sees the difference.
   */
  public @Nullable String email() {
    return this.email.value;
  }

  public @Nullable String token() {
    return this.token.value;
  }

  public @Nullable String password() {
    return this.password.value;
  }

  public @Nullable OtpMethod otpMethod() {
    return this.otpMethod.value;
  }

  public @Nullable String locale() {
    return this.locale.value;
  }

  public @Nullable String timezone() {
    return this.timezone.value;
  }

  public @Nullable String captchaToken() {
    return this.captchaToken.value;
  }

  public @Nullable String externalId() {
    return this.externalId.value;
  }

  public @Nullable ExternalIdType externalIdType() {
    return this.externalIdType.value;
  }

  public @Nullable String phoneNumber() {
    return this.phoneNumber.value;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a new marshaller that reads this instance's final fields when it runs, so
   * repeated marshalling produces the same output.
   */
  @Override
  @SuppressWarnings("rawtypes")
  public @NotNull InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        // orgId and userType are written unconditionally; the enum travels as its rawValue string,
        // so PATIENT becomes "PATIENT".
        writer.writeInt("orgId", orgId);
        writer.writeString("userType", userType.rawValue());
        // Each optional field is written only when defined, so a Builder field that was never
        // touched never appears in the output, while a field set to null is written with a null
        // value.
        if (email.defined) {
          writer.writeString("email", email.value);
        }
        if (token.defined) {
          writer.writeString("token", token.value);
        }
        if (password.defined) {
          writer.writeString("password", password.value);
        }
        if (otpMethod.defined) {
          // An enum-typed Input may be defined yet hold null; the ternary turns that into a null
          // string instead of calling rawValue() on null.
          writer.writeString("otpMethod", otpMethod.value != null ? otpMethod.value.rawValue() : null);
        }
        if (locale.defined) {
          writer.writeString("locale", locale.value);
        }
        if (timezone.defined) {
          writer.writeString("timezone", timezone.value);
        }
        if (captchaToken.defined) {
          writer.writeString("captchaToken", captchaToken.value);
        }
        if (externalId.defined) {
          writer.writeString("externalId", externalId.value);
        }
        if (externalIdType.defined) {
          writer.writeString("externalIdType", externalIdType.value != null ? externalIdType.value.rawValue() : null);
        }
        if (phoneNumber.defined) {
          writer.writeString("phoneNumber", phoneNumber.value);
        }
      }
    };
  }

  /**
   * Computes the hash once and caches it, which is sound because every field is final; two threads
   * racing on the first call compute the same value. Starting at h = 1, each step multiplies by
   * 1000003 and XORs in the next field's hash, so field order matters. For orgId = 5 the first
   * step gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006, before userType is mixed in.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= orgId;
      h *= 1000003;
      h ^= userType.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= token.hashCode();
      h *= 1000003;
      h ^= password.hashCode();
      h *= 1000003;
      h ^= otpMethod.hashCode();
      h *= 1000003;
      h ^= locale.hashCode();
      h *= 1000003;
      h ^= timezone.hashCode();
      h *= 1000003;
      h ^= captchaToken.hashCode();
      h *= 1000003;
      h ^= externalId.hashCode();
      h *= 1000003;
      h ^= externalIdType.hashCode();
      h *= 1000003;
      h ^= phoneNumber.hashCode();
      // The hash must be stored before the flag is raised; in the other order a thread could see
      // the flag and return the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Compares orgId by value and every other field with equals, the same fields hashCode mixes in.
   * Null or an object of any other type fails the instanceof check and yields false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserLoginInput) {
      UserLoginInput that = (UserLoginInput) o;
      return this.orgId == that.orgId
       && this.userType.equals(that.userType)
       && this.email.equals(that.email)
       && this.token.equals(that.token)
       && this.password.equals(that.password)
       && this.otpMethod.equals(that.otpMethod)
       && this.locale.equals(that.locale)
       && this.timezone.equals(that.timezone)
       && this.captchaToken.equals(that.captchaToken)
       && this.externalId.equals(that.externalId)
       && this.externalIdType.equals(that.externalIdType)
       && this.phoneNumber.equals(that.phoneNumber);
    }
    return false;
  }

  /**
   * Collects values through chained setters, each returning this. Optional fields start absent,
   * orgId starts at 0 and userType at null until set.
   */
  public static final class Builder {
    private @NotNull int orgId;

    private @NotNull UserType userType;

    private @NotNull Input<String> email = Input.absent();

    private @NotNull Input<String> token = Input.absent();

    private @NotNull Input<String> password = Input.absent();

    private @NotNull Input<OtpMethod> otpMethod = Input.absent();

    private @NotNull Input<String> locale = Input.absent();

    private @NotNull Input<String> timezone = Input.absent();

    private @NotNull Input<String> captchaToken = Input.absent();

    private @NotNull Input<String> externalId = Input.absent();

    private @NotNull Input<ExternalIdType> externalIdType = Input.absent();

    private @NotNull Input<String> phoneNumber = Input.absent();

    Builder() {
    }

    public @NotNull Builder orgId(@NotNull int orgId) {
      this.orgId = orgId;
      return this;
    }

    public @NotNull Builder userType(@NotNull UserType userType) {
      this.userType = userType;
      return this;
    }

    /**
     * The plain setters wrap their argument with Input.fromNullable, so passing null marks the
     * field defined and sends an explicit null rather than omitting it.
     */
    public @NotNull Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    public @NotNull Builder token(@Nullable String token) {
      this.token = Input.fromNullable(token);
      return this;
    }

    public @NotNull Builder password(@Nullable String password) {
      this.password = Input.fromNullable(password);
      return this;
    }

    public @NotNull Builder otpMethod(@Nullable OtpMethod otpMethod) {
      this.otpMethod = Input.fromNullable(otpMethod);
      return this;
    }

    public @NotNull Builder locale(@Nullable String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    public @NotNull Builder timezone(@Nullable String timezone) {
      this.timezone = Input.fromNullable(timezone);
      return this;
    }

    public @NotNull Builder captchaToken(@Nullable String captchaToken) {
      this.captchaToken = Input.fromNullable(captchaToken);
      return this;
    }

    public @NotNull Builder externalId(@Nullable String externalId) {
      this.externalId = Input.fromNullable(externalId);
      return this;
    }

    public @NotNull Builder externalIdType(@Nullable ExternalIdType externalIdType) {
      this.externalIdType = Input.fromNullable(externalIdType);
      return this;
    }

    public @NotNull Builder phoneNumber(@Nullable String phoneNumber) {
      this.phoneNumber = Input.fromNullable(phoneNumber);
      return this;
    }

    /**
     * These setters take a ready-made Input, for example Input.absent() to undo an earlier plain
     * setter. A null wrapper is rejected by Utils.checkNotNull with a NullPointerException
     * carrying the given message.
     */
    public @NotNull Builder emailInput(@NotNull Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public @NotNull Builder tokenInput(@NotNull Input<String> token) {
      this.token = Utils.checkNotNull(token, "token == null");
      return this;
    }

    public @NotNull Builder passwordInput(@NotNull Input<String> password) {
      this.password = Utils.checkNotNull(password, "password == null");
      return this;
    }

    public @NotNull Builder otpMethodInput(@NotNull Input<OtpMethod> otpMethod) {
      this.otpMethod = Utils.checkNotNull(otpMethod, "otpMethod == null");
      return this;
    }

    public @NotNull Builder localeInput(@NotNull Input<String> locale) {
      this.locale = Utils.checkNotNull(locale, "locale == null");
      return this;
    }

    public @NotNull Builder timezoneInput(@NotNull Input<String> timezone) {
      this.timezone = Utils.checkNotNull(timezone, "timezone == null");
      return this;
    }

    public @NotNull Builder captchaTokenInput(@NotNull Input<String> captchaToken) {
      this.captchaToken = Utils.checkNotNull(captchaToken, "captchaToken == null");
      return this;
    }

    public @NotNull Builder externalIdInput(@NotNull Input<String> externalId) {
      this.externalId = Utils.checkNotNull(externalId, "externalId == null");
      return this;
    }

    public @NotNull Builder externalIdTypeInput(@NotNull Input<ExternalIdType> externalIdType) {
      this.externalIdType = Utils.checkNotNull(externalIdType, "externalIdType == null");
      return this;
    }

    public @NotNull Builder phoneNumberInput(@NotNull Input<String> phoneNumber) {
      this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      return this;
    }

    /**
     * Only userType is checked; if it is missing, build() throws NullPointerException with the
     * message "userType == null". orgId is not checked, so an unset orgId builds as 0.
     */
    public @NotNull UserLoginInput build() {
      Utils.checkNotNull(userType, "userType == null");
      return new UserLoginInput(orgId, userType, email, token, password, otpMethod, locale, timezone, captchaToken, externalId, externalIdType, phoneNumber);
    }
  }
}
