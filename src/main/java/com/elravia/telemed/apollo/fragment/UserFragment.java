/*
 * Holds one user record from a GraphQL response as immutable value objects: an id, a user type and
 * a nested profile of contact, name, identity and account-flag fields. The Mapper classes read the
 * fields through a ResponseReader in the order of each class's $responseFields array and build
 * instances, turning raw enum strings into UserType and Gender. marshaller() goes the other way,
 * writing the same fields in the same order through a ResponseWriter. UserFragment.Mapper hands
 * the nested profile to a shared Profile.Mapper, and UserFragment's marshaller nests Profile's
 * marshaller. Both classes cache toString and hashCode on first use, which depends on every data
 * field being final.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.Gender;
import com.elravia.telemed.apollo.type.UserType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;

/**
 * Immutable value for the selection in FRAGMENT_DEFINITION. It implements GraphqlFragment so
 * Apollo can ask it for a marshaller. Only __typename is guaranteed non-null; userId, type and
 * profile may each be null.
 */
public class UserFragment implements GraphqlFragment {
    /**
     * GraphQL text of the fragment. Its top-level selections line up one-to-one with
     * $responseFields below, and its profile block lines up with Profile.$responseFields. To add
     * or remove a field, change this text, the array, the field, the constructor, the accessor,
     * the marshaller, the mapper, equals, hashCode and toString together. Otherwise reads and
     * writes fall out of step.
     */
    public static final String FRAGMENT_DEFINITION = "fragment UserFragment on User {\n"
            + "  __typename\n"
            + "  userId\n"
            + "  type\n"
            + "  profile {\n"
            + "    __typename\n"
            + "    phoneNumber\n"
            + "    SIPPhoneNumber\n"
            + "    additionalPhoneNumber\n"
            + "    firstName\n"
            + "    middleName\n"
            + "    lastName\n"
            + "    dateOfBirth\n"
            + "    email\n"
            + "    avatar\n"
            + "    externalId\n"
            + "    isVerified\n"
            + "    isTosAccepted\n"
            + "    isIdEligible\n"
            + "    title\n"
            + "    gender\n"
            + "    changePasswordRequired\n"
            + "    address\n"
            + "    description\n"
            + "  }\n"
            + "}";

    /**
     * Field descriptors addressed by position: 0 is __typename, 1 userId, 2 type and 3 profile.
     * marshaller() and Mapper.map both use these indices, so reordering the array without updating
     * them pairs values with the wrong keys. The fourth argument is the optional flag, and only
     * __typename passes false. type is declared as a string field because the enum travels as its
     * raw text.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * GraphQL type name of the object. The constructor refuses null, so equals and hashCode call
     * methods on it without a null check.
     */
    final @NotNull
    String __typename;

    final @Nullable
    String userId;

    /**
     * Parsed from the raw string by UserType.safeValueOf in Mapper and written back with
     * rawValue() in marshaller().
     */
    final @Nullable
    UserType type;

    /**
     * Nested profile object, built by Profile.Mapper while the response is read.
     */
    final @Nullable
    Profile profile;

    /**
     * Cache for toString(), where null means not yet built. volatile makes a string built on one
     * thread visible to others. Two racing threads may each build it, but they produce equal text
     * because every field it reads is final.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, meaningful only once $hashCodeMemoized is true. Zero cannot double as "not
     * computed" because zero is a legal hash value.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Because both are volatile, a thread that reads true here
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the given references directly. Only __typename is checked: a null one fails in
     * Utils.checkNotNull with the message "__typename == null", so no instance ever lacks it.
     */
    public UserFragment(@NotNull String __typename, @Nullable String userId, @Nullable UserType type, @Nullable Profile profile) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.userId = userId;
        this.type = type;
        this.profile = profile;
    }

    public @NotNull
    String __typename() {
        return this.__typename;
    }

    public @Nullable
    String userId() {
        return this.userId;
    }

    public @Nullable
    UserType type() {
        return this.type;
    }

    public @Nullable Profile profile() {
        return this.profile;
    }

    /**
     * Returns a new marshaller that captures this instance's fields. Each marshal call writes the
     * four fields in $responseFields order.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], __typename);
                writer.writeString($responseFields[1], userId);
                // The enum goes out as its raw string, the inverse of UserType.safeValueOf in
                // Mapper. A null type stays null instead of calling rawValue on it.
                writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
                // The profile is written through its own marshaller as a nested object. A null
                // profile is written as a null object.
                writer.writeObject($responseFields[3], profile != null ? profile.marshaller() : null);
            }
        };
    }

    @Override
    public String toString() {
        // Built on first call and reused afterwards; since the fields are final the cached text
        // never goes stale. Null fields print through string concatenation, for example
        // "userId=null", and the profile contributes its own cached Profile.toString().
        if ($toString == null) {
            $toString = "UserFragment{"
                    + "__typename=" + __typename + ", "
                    + "userId=" + userId + ", "
                    + "type=" + type + ", "
                    + "profile=" + profile
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rules out a null argument. Each nullable field is compared null-safely:
        // two nulls match, while a null and a value do not.
        if (o instanceof UserFragment) {
            UserFragment that = (UserFragment) o;
            return this.__typename.equals(that.__typename)
                    && (this.userId == null ? that.userId == null : this.userId.equals(that.userId))
                    && (this.type == null ? that.type == null : this.type.equals(that.type))
                    && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computed once and then cached. Starting from 1, each step multiplies the running value
        // by 1000003 and then XORs in the next field's hash, using 0 for null; int overflow simply
        // wraps. Because the multiply comes before each XOR, field order matters. The first step
        // gives 1 * 1000003 = 1000003, which is then XORed with the hash of __typename. The same
        // four fields feed equals, so equal objects get equal hashes.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= (userId == null) ? 0 : userId.hashCode();
            h *= 1000003;
            h ^= (type == null) ? 0 : type.hashCode();
            h *= 1000003;
            h ^= (profile == null) ? 0 : profile.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Immutable value for the profile block nested in the fragment: contact and name strings,
     * identity strings, four Boolean flags and a Gender. Construction follows the same rule as the
     * outer class, where only __typename is required.
     */
    public static class Profile {
        /**
         * Indices 0 to 18 follow the profile block of FRAGMENT_DEFINITION, and marshaller() and
         * Mapper.map address fields by these numbers. For example, 15 is gender and 16 is
         * changePasswordRequired. Flags use forBoolean, while gender uses forString because it is
         * carried as raw text.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("SIPPhoneNumber", "SIPPhoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("additionalPhoneNumber", "additionalPhoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("middleName", "middleName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("externalId", "externalId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isVerified", "isVerified", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isTosAccepted", "isTosAccepted", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isIdEligible", "isIdEligible", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("gender", "gender", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("changePasswordRequired", "changePasswordRequired", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull
        String __typename;

        final @Nullable
        String phoneNumber;

        final @Nullable
        String SIPPhoneNumber;

        final @Nullable
        String additionalPhoneNumber;

        final @Nullable
        String firstName;

        final @Nullable
        String middleName;

        final @Nullable
        String lastName;

        final @Nullable
        String dateOfBirth;

        final @Nullable
        String email;

        final @Nullable
        String avatar;

        final @Nullable
        String externalId;

        /**
         * Boxed Booleans keep three states. Null is distinct from false here and in equals,
         * hashCode and toString.
         */
        final @Nullable
        Boolean isVerified;

        final @Nullable
        Boolean isTosAccepted;
        
        final @Nullable
        Boolean isIdEligible;

        final @Nullable
        String title;

        /**
         * Converted from the raw string by Gender.safeValueOf in Mapper and written back with
         * rawValue() in marshaller().
         */
        final @Nullable
        Gender gender;
        
        final @Nullable
        Boolean changePasswordRequired;

        final @Nullable
        String address;

        final @Nullable
        String description;

        /**
         * Lazily built toString cache with the same visibility and race behaviour as the outer
         * class's cache.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Guards $hashCode the same way the outer class does: it is written after the hash, and
         * both are volatile.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Arguments are positional and must match the order of the Mapper's call exactly. Most
         * neighbouring parameters share a type (String or Boolean), so a swap compiles without
         * complaint. Only __typename is checked for null.
         */
        public Profile(@NotNull String __typename, @Nullable String phoneNumber, @Nullable String SIPPhoneNumber, @Nullable String additionalPhoneNumber,
                       @Nullable String firstName, @Nullable String middleName, @Nullable String lastName, @Nullable String dateOfBirth,
                       @Nullable String email, @Nullable String avatar, @Nullable String externalId, @Nullable Boolean isVerified, @Nullable Boolean isTosAccepted,
                       @Nullable Boolean isIdEligible, @Nullable String title, @Nullable Gender gender, @Nullable Boolean changePasswordRequired,
                       @Nullable String address, @Nullable String description) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.phoneNumber = phoneNumber;
            this.SIPPhoneNumber = SIPPhoneNumber;
            this.additionalPhoneNumber = additionalPhoneNumber;
            this.firstName = firstName;
            this.middleName = middleName;
            this.lastName = lastName;
            this.dateOfBirth = dateOfBirth;
            this.email = email;
            this.avatar = avatar;
            this.externalId = externalId;
            this.isVerified = isVerified;
            this.isTosAccepted = isTosAccepted;
            this.isIdEligible = isIdEligible;
            this.title = title;
            this.gender = gender;
            this.changePasswordRequired = changePasswordRequired;
            this.address = address;
            this.description = description;
        }

        public @NotNull
        String __typename() {
            return this.__typename;
        }

        public @Nullable
        String phoneNumber() {
            return this.phoneNumber;
        }

        public @Nullable
        String SIPPhoneNumber() {
            return this.SIPPhoneNumber;
        }

        public @Nullable
        String additionalPhoneNumber() {
            return additionalPhoneNumber;
        }

        public @Nullable
        String firstName() {
            return this.firstName;
        }

        public @Nullable
        String middleName() {
            return this.middleName;
        }

        public @Nullable
        String lastName() {
            return this.lastName;
        }

        public @Nullable
        String dateOfBirth() {
            return this.dateOfBirth;
        }

        public @Nullable
        String email() {
            return this.email;
        }

        public @Nullable
        String avatar() {
            return this.avatar;
        }

        public @Nullable
        String externalId() {
            return this.externalId;
        }

        public @Nullable
        Boolean isVerified() {
            return this.isVerified;
        }

        public @Nullable
        Boolean isTosAccepted() {
            return this.isTosAccepted;
        }
        
        public @Nullable
        Boolean isIdEligible() {
            return this.isIdEligible;
        }

        public @Nullable
        String title() {
            return this.title;
        }

        public @Nullable
        Gender gender() {
            return this.gender;
        }
        
        public @Nullable
        Boolean changePasswordRequired() {
            return this.changePasswordRequired;
        }
        
        public @Nullable
        String address() {
            return this.address;
        }

        public @Nullable
        String description() {
            return this.description;
        }

        /**
         * Writes all nineteen fields in index order. Flags go through writeBoolean, so a null flag
         * is written as null rather than false.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], phoneNumber);
                    writer.writeString($responseFields[2], SIPPhoneNumber);
                    writer.writeString($responseFields[3], additionalPhoneNumber);
                    writer.writeString($responseFields[4], firstName);
                    writer.writeString($responseFields[5], middleName);
                    writer.writeString($responseFields[6], lastName);
                    writer.writeString($responseFields[7], dateOfBirth);
                    writer.writeString($responseFields[8], email);
                    writer.writeString($responseFields[9], avatar);
                    writer.writeString($responseFields[10], externalId);
                    writer.writeBoolean($responseFields[11], isVerified);
                    writer.writeBoolean($responseFields[12], isTosAccepted);
                    writer.writeBoolean($responseFields[13], isIdEligible);
                    writer.writeString($responseFields[14], title);
                    // Gender is sent as its raw string, or null when unset, mirroring the
                    // safeValueOf conversion in Mapper.
                    writer.writeString($responseFields[15], gender != null ? gender.rawValue() : null);
                    writer.writeBoolean($responseFields[16], changePasswordRequired);
                    writer.writeString($responseFields[17], address);
                    writer.writeString($responseFields[18], description);
                }
            };
        }

        @Override
        public String toString() {
            // Built once from all nineteen fields and reused. Boolean flags print as "true",
            // "false" or "null".
            if ($toString == null) {
                $toString = "Profile{"
                        + "__typename=" + __typename + ", "
                        + "phoneNumber=" + phoneNumber + ", "
                        + "SIPPhoneNumber=" + SIPPhoneNumber + ", "
                        + "additionalPhoneNumber=" + additionalPhoneNumber + ", "
                        + "firstName=" + firstName + ", "
                        + "middleName=" + middleName + ", "
                        + "lastName=" + lastName + ", "
                        + "dateOfBirth=" + dateOfBirth + ", "
                        + "email=" + email + ", "
                        + "avatar=" + avatar + ", "
                        + "externalId=" + externalId + ", "
                        + "isVerified=" + isVerified + ", "
                        + "isTosAccepted=" + isTosAccepted + ", "
                        + "isIdEligible=" + isIdEligible + ", "
                        + "title=" + title + ", "
                        + "gender=" + gender + ", "
                        + "changePasswordRequired=" + changePasswordRequired + ", "
                        + "address=" + address + ", "
                        + "description=" + description
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Compares every field null-safely. Boolean.equals compares values, so two distinct
            // Boolean objects holding true still match.
            if (o instanceof Profile) {
                Profile that = (Profile) o;
                return this.__typename.equals(that.__typename)
                        && (this.phoneNumber == null ? that.phoneNumber == null : this.phoneNumber.equals(that.phoneNumber))
                        && (this.SIPPhoneNumber == null ? that.SIPPhoneNumber == null : this.SIPPhoneNumber.equals(that.SIPPhoneNumber))
                        && (this.additionalPhoneNumber == null ? that.additionalPhoneNumber == null : this.additionalPhoneNumber.equals(that.additionalPhoneNumber))
                        && (this.firstName == null ? that.firstName == null : this.firstName.equals(that.firstName))
                        && (this.middleName == null ? that.middleName == null : this.middleName.equals(that.middleName))
                        && (this.lastName == null ? that.lastName == null : this.lastName.equals(that.lastName))
                        && (this.dateOfBirth == null ? that.dateOfBirth == null : this.dateOfBirth.equals(that.dateOfBirth))
                        && (this.email == null ? that.email == null : this.email.equals(that.email))
                        && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar))
                        && (this.externalId == null ? that.externalId == null : this.externalId.equals(that.externalId))
                        && (this.isVerified == null ? that.isVerified == null : this.isVerified.equals(that.isVerified))
                        && (this.isTosAccepted == null ? that.isTosAccepted == null : this.isTosAccepted.equals(that.isTosAccepted))
                        && (this.isIdEligible == null ? that.isIdEligible == null : this.isIdEligible.equals(that.isIdEligible))
                        && (this.title == null ? that.title == null : this.title.equals(that.title))
                        && (this.gender == null ? that.gender == null : this.gender.equals(that.gender))
                        && (this.changePasswordRequired == null ? that.changePasswordRequired == null : this.changePasswordRequired.equals(that.changePasswordRequired))
                        && (this.address == null ? that.address == null : this.address.equals(that.address))
                        && (this.description == null ? that.description == null : this.description.equals(that.description));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR scheme as the outer class, run over nineteen fields.
            // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, while null contributes 0, so
            // a missing flag and a false flag usually change the result differently.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
                h *= 1000003;
                h ^= (SIPPhoneNumber == null) ? 0 : SIPPhoneNumber.hashCode();
                h *= 1000003;
                h ^= (additionalPhoneNumber == null) ? 0 : additionalPhoneNumber.hashCode();
                h *= 1000003;
                h ^= (firstName == null) ? 0 : firstName.hashCode();
                h *= 1000003;
                h ^= (middleName == null) ? 0 : middleName.hashCode();
                h *= 1000003;
                h ^= (lastName == null) ? 0 : lastName.hashCode();
                h *= 1000003;
                h ^= (dateOfBirth == null) ? 0 : dateOfBirth.hashCode();
                h *= 1000003;
                h ^= (email == null) ? 0 : email.hashCode();
                h *= 1000003;
                h ^= (avatar == null) ? 0 : avatar.hashCode();
                h *= 1000003;
                h ^= (externalId == null) ? 0 : externalId.hashCode();
                h *= 1000003;
                h ^= (isVerified == null) ? 0 : isVerified.hashCode();
                h *= 1000003;
                h ^= (isTosAccepted == null) ? 0 : isTosAccepted.hashCode();
                h *= 1000003;
                h ^= (isIdEligible == null) ? 0 : isIdEligible.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (gender == null) ? 0 : gender.hashCode();
                h *= 1000003;
                h ^= (changePasswordRequired == null) ? 0 : changePasswordRequired.hashCode();
                h *= 1000003;
                h ^= (address == null) ? 0 : address.hashCode();
                h *= 1000003;
                h ^= (description == null) ? 0 : description.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Keeps no state. It reads each of the nineteen fields by index and passes them
         * positionally to the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Profile> {
            @Override
            public Profile map(ResponseReader reader) {
                // Annotated @NotNull but not checked here. A null value is rejected by the
                // constructor's checkNotNull instead.
                final @NotNull String __typename = reader.readString($responseFields[0]);
                final @Nullable String phoneNumber = reader.readString($responseFields[1]);
                final @Nullable String SIPPhoneNumber = reader.readString($responseFields[2]);
                final @Nullable String additionalPhoneNumber = reader.readString($responseFields[3]);
                final @Nullable String firstName = reader.readString($responseFields[4]);
                final @Nullable String middleName = reader.readString($responseFields[5]);
                final @Nullable String lastName = reader.readString($responseFields[6]);
                final @Nullable String dateOfBirth = reader.readString($responseFields[7]);
                final @Nullable String email = reader.readString($responseFields[8]);
                final @Nullable String avatar = reader.readString($responseFields[9]);
                final @Nullable String externalId = reader.readString($responseFields[10]);
                final @Nullable Boolean isVerified = reader.readBoolean($responseFields[11]);
                final @Nullable Boolean isTosAccepted = reader.readBoolean($responseFields[12]);
                final @Nullable Boolean isIdEligible = reader.readBoolean($responseFields[13]);
                final @Nullable String title = reader.readString($responseFields[14]);
                // Read as a plain string; it is converted to Gender only when the object is built
                // below.
                final @Nullable String gender = reader.readString($responseFields[15]);
                final @Nullable Boolean changePasswordRequired = reader.readBoolean($responseFields[16]);
                final @Nullable String address = reader.readString($responseFields[17]);
                final @Nullable String description = reader.readString($responseFields[18]);

                // A null gender skips safeValueOf and stays null. Any other string is handed to
                // Gender.safeValueOf.
                return new Profile(
                        __typename,
                        phoneNumber,
                        SIPPhoneNumber,
                        additionalPhoneNumber,
                        firstName,
                        middleName,
                        lastName,
                        dateOfBirth,
                        email,
                        avatar,
                        externalId,
                        isVerified,
                        isTosAccepted,
                        isIdEligible,
                        title,
                        gender != null ? Gender.safeValueOf(gender) : null,
                        changePasswordRequired,
                        address,
                        description
                );
            }
        }
    }

    /**
     * Builds UserFragment instances. It reads the three scalar fields by index and delegates the
     * nested profile to profileFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UserFragment> {
        /**
         * Profile.Mapper keeps no state, so one instance serves every map call on this mapper.
         */
        final Profile.Mapper profileFieldMapper = new Profile.Mapper();

        @Override
        public UserFragment map(ResponseReader reader) {
            final @NotNull String __typename = reader.readString($responseFields[0]);
            final @Nullable String userId = reader.readString($responseFields[1]);
            final @Nullable String type = reader.readString($responseFields[2]);
            // readObject hands the nested profile to this ObjectReader, which delegates to the
            // shared profile mapper. The result is declared @Nullable because the profile field is
            // marked optional.
            final @Nullable Profile profile = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Profile>() {
                @Override
                public Profile read(ResponseReader reader) {
                    return profileFieldMapper.map(reader);
                }
            });
            // type, like gender, is converted only when non-null. A null __typename fails in the
            // constructor rather than here.
            return new UserFragment(__typename, userId, type != null ? UserType.safeValueOf(type) : null, profile);
        }
    }
}
