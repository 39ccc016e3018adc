/*
 * Carries the profile fields of a user update as a GraphQL input object for the Apollo client, and
 * serializes only the fields a caller actually set. Each field is an Input wrapper, so a value can
 * be absent (left out of the request), explicitly null, or a real value. Callers fill a Builder
 * and call build() to get an immutable instance. Apollo later calls marshaller() to write the
 * defined fields to the request variables, turning enum fields into their raw strings. hashCode is
 * computed once and cached, and equals compares every field.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

@SuppressWarnings("all")
public final class UpdateUserInput implements InputType {
  /**
   * Every field holds an Input rather than a bare value: Input.absent() marks a field the caller
   * never set, while a defined Input with a null value asks for an explicit null to be sent. Only
   * defined fields reach the request.
   */
  private final Input<String> firstName;

  private final Input<String> lastName;

  private final Input<String> middleName;

  private final Input<String> dateOfBirth;

  private final Input<String> email;

  private final Input<String> avatar;

  private final Input<String> policyId;

  private final Input<String> externalId;

  private final Input<String> title;

  /**
   * Kept as the Gender enum here and converted to its raw string only when marshalled.
   */
  private final Input<Gender> gender;

  private final Input<String> timezone;

  private final Input<String> locale;

  private final Input<String> phoneNumber;

  private final Input<String> additionalPhoneNumber;

  private final Input<String> address;

  private final Input<String> description;

  private final Input<CalendarWeekDay> firstDayOfWeek;

  /**
   * Cached result of hashCode(), meaningful only once $hashCodeMemoized is true, since 0 is itself
   * a possible hash.
   */
  private volatile transient int $hashCode;

  /**
   * Set only after $hashCode is written; because both fields are volatile, a thread that reads
   * true here also sees the stored hash.
   */
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private, so outside code goes through builder(). Every argument must be a non-null
   * Input, which the Builder guarantees because its fields start as Input.absent() and its Input
   * setters reject null. A null here would surface later as a NullPointerException in marshal,
   * hashCode or equals.
   */
  UpdateUserInput(Input<String> firstName, Input<String> lastName, Input<String> middleName,
      Input<String> dateOfBirth, Input<String> email, Input<String> avatar,
      Input<String> policyId, Input<String> externalId, Input<String> title,
      Input<Gender> gender, Input<String> timezone, Input<String> locale,
      Input<String> phoneNumber, Input<String> additionalPhoneNumber, Input<String> address,
      Input<String> description, Input<CalendarWeekDay> firstDayOfWeek) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.middleName = middleName;
    this.dateOfBirth = dateOfBirth;
    this.email = email;
    this.avatar = avatar;
    this.policyId = policyId;
    this.externalId = externalId;
    this.title = title;
    this.gender = gender;
    this.timezone = timezone;
    this.locale = locale;
    this.phoneNumber = phoneNumber;
    this.additionalPhoneNumber = additionalPhoneNumber;
    this.address = address;
    this.description = description;
    this.firstDayOfWeek = firstDayOfWeek;
  }

  /**
   * User's first name
   */
  public String firstName() {
    // Returns null both when the field was never set and when it was set to null, so this getter
    // cannot tell an omitted field from an explicit null; only the Input field keeps that
    // distinction.
    return this.firstName.value;
  }

  /**
   * User's last name
   */
  public String lastName() {
    return this.lastName.value;
  }

  /**
   * User's middle name
   */
  public String middleName() {
    return this.middleName.value;
  }

  /**
   * User's date of birth
   */
  public String dateOfBirth() {
    return this.dateOfBirth.value;
  }

  /**
   * User's email
   */
  public String email() {
    return this.email.value;
  }

  /**
   * User's avatar
   */
  public String avatar() {
    return this.avatar.value;
  }

  /**
   * User's policy id
   */
  public String policyId() {
    return this.policyId.value;
  }

  /**
   * User's external id
   */
  public String externalId() {
    return this.externalId.value;
  }

  /**
   * User's title
   */
  public String title() {
    return this.title.value;
  }

  /**
   * User's gender
   */
  public Gender gender() {
    return this.gender.value;
  }

  /**
   * User's timezone
   */
  public String timezone() {
    return this.timezone.value;
  }

  /**
   * User's locale
   */
  public String locale() {
    return this.locale.value;
  }

  /**
   * User's phone number
   */
  public String phoneNumber() {
    return this.phoneNumber.value;
  }

  /**
   * User's additional phone number
   */
  public String additionalPhoneNumber() {
    return this.additionalPhoneNumber.value;
  }

  /**
   * User's address
   */
  public String address() {
    return this.address.value;
  }

  /**
   * Description
   */
  public String description() {
    return this.description.value;
  }

  /**
   * User's first day of week
   */
  public CalendarWeekDay firstDayOfWeek() {
    return this.firstDayOfWeek.value;
  }

  /**
   * Returns a fresh Builder with every field absent; building it without calling any setter yields
   * an input that marshals no keys at all.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The marshaller reads this instance's final fields when marshal runs, so creating it early
    // and invoking it later gives the same output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each block writes its key only when the Input is defined. An absent field is left out
        // entirely, while a defined null is written as an explicit null. Keys are written in
        // declaration order.
        if (firstName.defined) {
          writer.writeString("firstName", firstName.value);
        }
        if (lastName.defined) {
          writer.writeString("lastName", lastName.value);
        }
        if (middleName.defined) {
          writer.writeString("middleName", middleName.value);
        }
        if (dateOfBirth.defined) {
          writer.writeString("dateOfBirth", dateOfBirth.value);
        }
        if (email.defined) {
          writer.writeString("email", email.value);
        }
        if (avatar.defined) {
          writer.writeString("avatar", avatar.value);
        }
        if (policyId.defined) {
          writer.writeString("policyId", policyId.value);
        }
        if (externalId.defined) {
          writer.writeString("externalId", externalId.value);
        }
        if (title.defined) {
          writer.writeString("title", title.value);
        }
        if (gender.defined) {
          // Enums are sent as rawValue(). The null check lets a defined null gender go out as an
          // explicit null instead of throwing.
          writer.writeString("gender", gender.value != null ? gender.value.rawValue() : null);
        }
        if (timezone.defined) {
          writer.writeString("timezone", timezone.value);
        }
        if (locale.defined) {
          writer.writeString("locale", locale.value);
        }
        if (phoneNumber.defined) {
          writer.writeString("phoneNumber", phoneNumber.value);
        }
        if (additionalPhoneNumber.defined) {
          writer.writeString("additionalPhoneNumber", additionalPhoneNumber.value);
        }
        if (address.defined) {
          writer.writeString("address", address.value);
        }
        if (description.defined) {
          writer.writeString("description", description.value);
        }
        if (firstDayOfWeek.defined) {
          // Uses the same null-safe rawValue() conversion as gender, here for CalendarWeekDay.
          writer.writeString("firstDayOfWeek", firstDayOfWeek.value != null ? firstDayOfWeek.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed lazily on the first call. Two threads racing here both compute the same value, so
    // the unsynchronized check only costs repeated work.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in the next field's hash, in declaration order,
      // so swapping two field values changes the result. Products overflow and wrap under int
      // arithmetic. Example: if firstName's hash were 5, h becomes 1 * 1000003 = 1000003, then
      // 1000003 ^ 5 = 1000006 before lastName is mixed in.
      int h = 1;
      h *= 1000003;
      h ^= firstName.hashCode();
      h *= 1000003;
      h ^= lastName.hashCode();
      h *= 1000003;
      h ^= middleName.hashCode();
      h *= 1000003;
      h ^= dateOfBirth.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= avatar.hashCode();
      h *= 1000003;
      h ^= policyId.hashCode();
      h *= 1000003;
      h ^= externalId.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= gender.hashCode();
      h *= 1000003;
      h ^= timezone.hashCode();
      h *= 1000003;
      h ^= locale.hashCode();
      h *= 1000003;
      h ^= phoneNumber.hashCode();
      h *= 1000003;
      h ^= additionalPhoneNumber.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= firstDayOfWeek.hashCode();
      // The hash is stored before the flag is raised, so a reader that sees the flag as true never
      // picks up a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut before the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // The class is final, so instanceof accepts only this exact type. Fields are then compared one
    // by one through each Input's equals, over the same fields that hashCode mixes in.
    if (o instanceof UpdateUserInput) {
      UpdateUserInput that = (UpdateUserInput) o;
      return this.firstName.equals(that.firstName)
       && this.lastName.equals(that.lastName)
       && this.middleName.equals(that.middleName)
       && this.dateOfBirth.equals(that.dateOfBirth)
       && this.email.equals(that.email)
       && this.avatar.equals(that.avatar)
       && this.policyId.equals(that.policyId)
       && this.externalId.equals(that.externalId)
       && this.title.equals(that.title)
       && this.gender.equals(that.gender)
       && this.timezone.equals(that.timezone)
       && this.locale.equals(that.locale)
       && this.phoneNumber.equals(that.phoneNumber)
       && this.additionalPhoneNumber.equals(that.additionalPhoneNumber)
       && this.address.equals(that.address)
       && this.description.equals(that.description)
       && this.firstDayOfWeek.equals(that.firstDayOfWeek);
    }
    // Any other type, including null, is unequal.
    return false;
  }

  /**
   * Mutable and not synchronized. Each setter overwrites the previous Input, so the last call
   * wins, and returns this for chaining. build() can be called repeatedly; later setter calls
   * replace the builder's references and do not change instances already built.
   */
  public static final class Builder {
    /**
     * All fields start absent, so anything the caller never sets is omitted from the request.
     */
    private Input<String> firstName = Input.absent();

    private Input<String> lastName = Input.absent();

    private Input<String> middleName = Input.absent();

    private Input<String> dateOfBirth = Input.absent();

    private Input<String> email = Input.absent();

    private Input<String> avatar = Input.absent();

    private Input<String> policyId = Input.absent();

    private Input<String> externalId = Input.absent();

    private Input<String> title = Input.absent();

    private Input<Gender> gender = Input.absent();

    private Input<String> timezone = Input.absent();

    private Input<String> locale = Input.absent();

    private Input<String> phoneNumber = Input.absent();

    private Input<String> additionalPhoneNumber = Input.absent();

    private Input<String> address = Input.absent();

    private Input<String> description = Input.absent();

    private Input<CalendarWeekDay> firstDayOfWeek = Input.absent();

    /**
     * Package-private; reached through UpdateUserInput.builder().
     */
    Builder() {
    }

    /**
     * User's first name
     */
    public Builder firstName(String firstName) {
      // fromNullable marks the field as defined even for a null argument, so firstName(null) sends
      // an explicit null rather than omitting the field. Every other plain setter below behaves
      // the same way.
      this.firstName = Input.fromNullable(firstName);
      return this;
    }

    /**
     * User's last name
     */
    public Builder lastName(String lastName) {
      this.lastName = Input.fromNullable(lastName);
      return this;
    }

    /**
     * User's middle name
     */
    public Builder middleName(String middleName) {
      this.middleName = Input.fromNullable(middleName);
      return this;
    }

    /**
     * User's date of birth
     */
    public Builder dateOfBirth(String dateOfBirth) {
      this.dateOfBirth = Input.fromNullable(dateOfBirth);
      return this;
    }

    /**
     * User's email
     */
    public Builder email(String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    /**
     * User's avatar
     */
    public Builder avatar(String avatar) {
      this.avatar = Input.fromNullable(avatar);
      return this;
    }

    /**
     * User's policy id
     */
    public Builder policyId(String policyId) {
      this.policyId = Input.fromNullable(policyId);
      return this;
    }

    /**
     * User's external id
     */
    public Builder externalId(String externalId) {
      this.externalId = Input.fromNullable(externalId);
      return this;
    }

    /**
     * User's title
     */
    public Builder title(String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    /**
     * User's gender
     */
    public Builder gender(Gender gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    /**
     * User's timezone
     */
    public Builder timezone(String timezone) {
      this.timezone = Input.fromNullable(timezone);
      return this;
    }

    /**
     * User's locale
     */
    public Builder locale(String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    /**
     * User's phone number
     */
    public Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = Input.fromNullable(phoneNumber);
      return this;
    }

    /**
     * User's additional phone number
     */
    public Builder additionalPhoneNumber(String additionalPhoneNumber) {
      this.additionalPhoneNumber = Input.fromNullable(additionalPhoneNumber);
      return this;
    }

    /**
     * User's address
     */
    public Builder address(String address) {
      this.address = Input.fromNullable(address);
      return this;
    }

    /**
     * Description
     */
    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    /**
     * User's first day of week
     */
    public Builder firstDayOfWeek(CalendarWeekDay firstDayOfWeek) {
      this.firstDayOfWeek = Input.fromNullable(firstDayOfWeek);
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#firstName(String)}
    * <p>
    * User's first name
    */
    public Builder firstNameInput(Input<String> firstName) {
      // The Input variants take a ready-made wrapper, for instance Input.absent() to undo an
      // earlier setter call. A null wrapper is rejected at once with a NullPointerException
      // carrying the given message.
      this.firstName = Utils.checkNotNull(firstName, "firstName == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#lastName(String)}
    * <p>
    * User's last name
    */
    public Builder lastNameInput(Input<String> lastName) {
      this.lastName = Utils.checkNotNull(lastName, "lastName == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#middleName(String)}
    * <p>
    * User's middle name
    */
    public Builder middleNameInput(Input<String> middleName) {
      this.middleName = Utils.checkNotNull(middleName, "middleName == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#dateOfBirth(String)}
    * <p>
    * User's date of birth
    */
    public Builder dateOfBirthInput(Input<String> dateOfBirth) {
      this.dateOfBirth = Utils.checkNotNull(dateOfBirth, "dateOfBirth == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#email(String)}
    * <p>
    * User's email
    */
    public Builder emailInput(Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#avatar(String)}
    * <p>
    * User's avatar
    */
    public Builder avatarInput(Input<String> avatar) {
      this.avatar = Utils.checkNotNull(avatar, "avatar == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#policyId(String)}
    * <p>
    * User's policy id
    */
    public Builder policyIdInput(Input<String> policyId) {
      this.policyId = Utils.checkNotNull(policyId, "policyId == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#externalId(String)}
    * <p>
    * User's external id
    */
    public Builder externalIdInput(Input<String> externalId) {
      this.externalId = Utils.checkNotNull(externalId, "externalId == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#title(String)}
    * <p>
    * User's title
    */
    public Builder titleInput(Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#gender(Gender)}
    * <p>
    * User's gender
    */
    public Builder genderInput(Input<Gender> gender) {
      this.gender = Utils.checkNotNull(gender, "gender == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#timezone(String)}
    * <p>
    * User's timezone
    */
    public Builder timezoneInput(Input<String> timezone) {
      this.timezone = Utils.checkNotNull(timezone, "timezone == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#locale(String)}
    * <p>
    * User's locale
    */
    public Builder localeInput(Input<String> locale) {
      this.locale = Utils.checkNotNull(locale, "locale == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#phoneNumber(String)}
    * <p>
    * User's phone number
    */
    public Builder phoneNumberInput(Input<String> phoneNumber) {
      this.phoneNumber = Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#additionalPhoneNumber(String)}
    * <p>
    * User's additional phone number
    */
    public Builder additionalPhoneNumberInput(Input<String> additionalPhoneNumber) {
      this.additionalPhoneNumber = Utils.checkNotNull(additionalPhoneNumber, "additionalPhoneNumber == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#address(String)}
    * <p>
    * User's address
    */
    public Builder addressInput(Input<String> address) {
      this.address = Utils.checkNotNull(address, "address == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#description(String)}
    * <p>
    * Description
    */
    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    /**
    * Sets the input for {@link UpdateUserInput.Builder#firstDayOfWeek(CalendarWeekDay)}
    * <p>
    * User's first day of week
    */
    public Builder firstDayOfWeekInput(Input<CalendarWeekDay> firstDayOfWeek) {
      this.firstDayOfWeek = Utils.checkNotNull(firstDayOfWeek, "firstDayOfWeek == null");
      return this;
    }

    public UpdateUserInput build() {
      // Passes the Inputs in the constructor's parameter order. No field is required, so building
      // cannot fail here.
      return new UpdateUserInput(firstName, lastName, middleName, dateOfBirth, email, avatar, policyId, externalId, title, gender, timezone, locale, phoneNumber, additionalPhoneNumber, address, description, firstDayOfWeek);
    }
  }
}
