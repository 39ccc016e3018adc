/*
 * Defines a GraphQL subscription that asks for appointment updates for one user id and turns each
 * response into immutable value objects. Callers build it with a user id, either directly or
 * through Builder, and the id is stored once in Variables. composeRequestBody serializes the
 * operation and its variables through the Apollo runtime. The parse overloads all funnel into
 * SimpleOperationResponseParser, which receives this operation and so its Data.Mapper. That mapper
 * reads the nested objects top-down through AppointmentUpdate.Mapper and Appointment.Mapper, and
 * each marshaller writes the same shape back out through the same field descriptors.
 */
package com.elravia.telemed.apollo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.AppointmentStatus;
import com.elravia.telemed.apollo.type.AppointmentUpdateStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings("unused")
public final class AppointmentUpdateSubscription implements Subscription<AppointmentUpdateSubscription.Data, AppointmentUpdateSubscription.Data, AppointmentUpdateSubscription.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request composer is handed this operation, so
   * it can read the identifier when the three-argument composeRequestBody is called with
   * autoPersistQueries true.
   */
  public static final String OPERATION_ID = "c8c733f1949f0277222f10427fa5c07bd4a9d8f9c126f94a10c5c832bbff4b29";

  /**
   * Minified once at class load. The selection set here must match the $responseFields arrays
   * below field for field, since the mappers look up each value by those descriptors.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "subscription AppointmentUpdateSubscription($userId: String!) {\n"
        + "  appointmentUpdate(userId: $userId) {\n"
        + "    __typename\n"
        + "    appointmentId\n"
        + "    appointment {\n"
        + "      __typename\n"
        + "      status\n"
        + "      version\n"
        + "    }\n"
        + "    status\n"
        + "  }\n"
        + "}"
  );

  /**
   * Kept as a single constant so name() returns the same instance on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AppointmentUpdateSubscription";
    }
  };

  /**
   * Created once in the constructor and never replaced, so variables() always returns the same
   * object for a given subscription.
   */
  private final AppointmentUpdateSubscription.Variables variables;

  /**
   * Rejects a null userId up front, so Variables never holds null.
   */
  public AppointmentUpdateSubscription(@NonNull String userId) {
    Utils.checkNotNull(userId, "userId == null");
    variables = new AppointmentUpdateSubscription.Variables(userId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AppointmentUpdateSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AppointmentUpdateSubscription.Data> responseFieldMapper() {
    // Returns a fresh mapper each call; the mappers keep only their child mappers as fields, so
    // nothing from one response carries into the next.
    return new AppointmentUpdateSubscription.Data.Mapper();
  }

  /**
   * Alternative to the constructor; build() repeats the null check, so an unset userId fails at
   * build time.
   */
  public static AppointmentUpdateSubscription.Builder builder() {
    return new AppointmentUpdateSubscription.Builder();
  }

  @Override
  @NonNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NonNull
  public Response<AppointmentUpdateSubscription.Data> parse(@NonNull final BufferedSource source,
      @NonNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here. The parser receives this operation, whose
    // responseFieldMapper() supplies the Data.Mapper that builds the result.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<AppointmentUpdateSubscription.Data> parse(
      @NonNull final ByteString byteString,
      @NonNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NonNull
  public Response<AppointmentUpdateSubscription.Data> parse(
      @NonNull final BufferedSource source) throws IOException {
    // Uses the default adapters; the fields in this operation are strings, a double and enums read
    // from strings.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public Response<AppointmentUpdateSubscription.Data> parse(
      @NonNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(@NonNull final ScalarTypeAdapters scalarTypeAdapters) {
    // false and true fill the autoPersistQueries and withQueryDocument slots of the three-argument
    // overload, so the full document is sent and auto-persisting is off.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NonNull
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NonNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged, letting callers choose to send the document, the
    // identifier or both.
    return OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @NonNull
  @Override
  public AppointmentUpdateSubscription.Data wrapData(@NonNull AppointmentUpdateSubscription.Data data) {
    // Data is both the raw and the wrapped data type in the Subscription type parameters, so no
    // wrapping is needed.
    return data;
  }

  public static final class Builder {
    /**
     * Stays null until userId(...) is called.
     */
    private @NonNull String userId;

    Builder() {
    }

    /**
     * Returns this for chaining; calling it again overwrites the earlier value.
     */
    public AppointmentUpdateSubscription.Builder userId(@NonNull String userId) {
      this.userId = userId;
      return this;
    }

    public AppointmentUpdateSubscription build() {
      Utils.checkNotNull(userId, "userId == null");
      return new AppointmentUpdateSubscription(userId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NonNull String userId;

    /**
     * Holds the single entry "userId". LinkedHashMap keeps insertion order, and transient leaves
     * the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(@NonNull String userId) {
      this.userId = userId;
      this.valueMap.put("userId", userId);
    }

    public @NonNull String userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only view, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same single variable that valueMap exposes; if a variable is added, both
          // places must change together.
          writer.writeString("userId", userId);
        }
      };
    }
  }

  @SuppressWarnings("unused")
  public static class Data implements Operation.Data {
    /**
     * The one top-level field takes a userId argument. The argument map marks it as a reference to
     * the operation variable named userId, not a literal value. The false flag marks the field as
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("appointmentUpdate", "appointmentUpdate", new UnmodifiableMapBuilder(1)
      .put("userId", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "userId")
      .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Guaranteed non-null by the constructor check.
     */
    final @NonNull AppointmentUpdate appointmentUpdate;

    /**
     * Lazily cached toString result; volatile so other threads see it once it is set.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot serve as the "not yet
     * computed" marker.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@NonNull AppointmentUpdate appointmentUpdate) {
      Utils.checkNotNull(appointmentUpdate, "appointmentUpdate == null");
      this.appointmentUpdate = appointmentUpdate;
    }

    public @NonNull AppointmentUpdate appointmentUpdate() {
      return appointmentUpdate;
    }

    @Override
    public @NonNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NonNull ResponseWriter writer) {
          // Reuses the descriptor that Mapper reads with, so the written shape matches the shape
          // that was read.
          writer.writeObject($responseFields[0], appointmentUpdate.marshaller());
        }
      };
    }

    @Override
    public @NonNull String toString() {
      // Two threads may both build the string, but they build the same value, so the race only
      // costs extra work.
      if ($toString == null) {
        $toString = "Data{"
          + "appointmentUpdate=" + appointmentUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality rests on the only field; the cache fields are ignored.
        return this.appointmentUpdate.equals(that.appointmentUpdate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiply-then-xor mixing. For example, if appointmentUpdate hashes to 5, h becomes
        // 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= appointmentUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every map call.
       */
      final AppointmentUpdate.Mapper appointmentUpdateFieldMapper = new AppointmentUpdate.Mapper();

      @Override
      public Data map(@NonNull ResponseReader reader) {
        // The object reader hands the nested reader to the child mapper. A null result reaches the
        // Data constructor, which rejects it.
        AppointmentUpdate appointmentUpdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AppointmentUpdate>() {
          @Override
          public AppointmentUpdate read(@NonNull ResponseReader reader) {
            return appointmentUpdateFieldMapper.map(reader);
          }
        });
        return new Data(appointmentUpdate);
      }
    }
  }

  @SuppressWarnings("unused")
  public static class AppointmentUpdate {
    /**
     * Indexes 0 to 3 are used positionally by both the marshaller and the Mapper, so reordering
     * this array changes which value goes with which field. The true flags mark appointment and
     * status as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appointmentId", "appointmentId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("appointment", "appointment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NonNull String __typename;

    final @NonNull String appointmentId;

    /**
     * Null when the response has no appointment object.
     */
    final Appointment appointment;

    /**
     * Null when the response has no status string.
     */
    final AppointmentUpdateStatus status;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AppointmentUpdate(@NonNull String __typename, @NonNull String appointmentId,
        @Nullable Appointment appointment, @Nullable AppointmentUpdateStatus status) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(appointmentId, "appointmentId == null");
      this.appointmentId = appointmentId;
      this.appointment = appointment;
      this.status = status;
    }

    public @NonNull String __typename() {
      return __typename;
    }

    public @NonNull String appointmentId() {
      return appointmentId;
    }

    public @Nullable Appointment appointment() {
      return appointment;
    }

    public @Nullable AppointmentUpdateStatus status() {
      return status;
    }

    public @NonNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NonNull ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], appointmentId);
          // A missing appointment is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[2], appointment != null ? appointment.marshaller() : null);
          // The enum is written back as its rawValue, the string form it was parsed from, rather
          // than its Java constant name.
          writer.writeString($responseFields[3], status != null ? status.rawValue() : null);
        }
      };
    }

    @Override
    public @NonNull String toString() {
      if ($toString == null) {
        $toString = "AppointmentUpdate{"
          + "__typename=" + __typename + ", "
          + "appointmentId=" + appointmentId + ", "
          + "appointment=" + appointment + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppointmentUpdate) {
        AppointmentUpdate that = (AppointmentUpdate) o;
        // The optional fields are compared null-safely: two nulls are equal, and null never equals
        // a value.
        return this.__typename.equals(that.__typename)
         && this.appointmentId.equals(that.appointmentId)
         && ((this.appointment == null) ? (that.appointment == null) : this.appointment.equals(that.appointment))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then xoring its hash; null
        // optional fields contribute 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= appointmentId.hashCode();
        h *= 1000003;
        h ^= (appointment == null) ? 0 : appointment.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AppointmentUpdate> {
      final Appointment.Mapper appointmentFieldMapper = new Appointment.Mapper();

      @Override
      public AppointmentUpdate map(@NonNull ResponseReader reader) {
        // A null for __typename or appointmentId here passes through, but the constructor then
        // rejects it.
        String __typename = reader.readString($responseFields[0]);
        String appointmentId = reader.readString($responseFields[1]);
        Appointment appointment = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Appointment>() {
          @Override
          public Appointment read(@NonNull ResponseReader reader) {
            return appointmentFieldMapper.map(reader);
          }
        });
        final String statusStr = reader.readString($responseFields[3]);
        // The string is converted only when present, so a missing status stays null and is never
        // passed to safeValueOf.
        AppointmentUpdateStatus status = statusStr != null ? AppointmentUpdateStatus.safeValueOf(statusStr) : null;
        return new AppointmentUpdate(__typename, appointmentId, appointment, status);
      }
    }
  }

  @SuppressWarnings("unused")
  public static class Appointment {
    /**
     * Descriptors for the nested appointment, used by index 0 to 2 below; status and version are
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("version", "version", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NonNull String __typename;

    final AppointmentStatus status;

    /**
     * Boxed so that a missing version can be held as null.
     */
    final Double version;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Appointment(@NonNull String __typename, @Nullable AppointmentStatus status,
        @Nullable Double version) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.status = status;
      this.version = version;
    }

    public @NonNull String __typename() {
      return __typename;
    }

    /**
     * Appointment current status
     */
    public @Nullable AppointmentStatus status() {
      return status;
    }

    /**
     * Version of the Appointment
     */
    public @Nullable Double version() {
      return version;
    }

    public @NonNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(@NonNull ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], status != null ? status.rawValue() : null);
          // writeDouble takes the boxed Double, so null passes straight through; status needs an
          // explicit check because rawValue() is called on it.
          writer.writeDouble($responseFields[2], version);
        }
      };
    }

    @Override
    public @NonNull String toString() {
      if ($toString == null) {
        $toString = "Appointment{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "version=" + version
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Appointment) {
        Appointment that = (Appointment) o;
        // Double.equals compares the boxed values, so two NaN versions count as equal, while 0.0
        // and -0.0 do not.
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.version == null) ? (that.version == null) : this.version.equals(that.version));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (version == null) ? 0 : version.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Appointment> {
      @Override
      public Appointment map(@NonNull ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        final String statusStr = reader.readString($responseFields[1]);
        // The same null guard as in AppointmentUpdate.Mapper, here mapping to AppointmentStatus.
        AppointmentStatus status = statusStr != null ? AppointmentStatus.safeValueOf(statusStr) : null;
        // Read as a boxed Double, so a missing version arrives as null rather than 0.
        Double version = reader.readDouble($responseFields[2]);
        // A missing __typename reaches the constructor as null, and the constructor's check
        // rejects it.
        return new Appointment(__typename, status, version);
      }
    }
  }
}
