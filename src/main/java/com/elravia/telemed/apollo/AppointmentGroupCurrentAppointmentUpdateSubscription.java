/*
 * Defines a GraphQL subscription that takes a user id and a group id and receives updates on which
 * appointment is current in that appointment group, turning each payload into typed objects. The
 * outer class implements the Apollo Subscription contract: it holds the Variables, supplies the
 * minified query text and operation id, builds request bodies, and parses responses. Parsing goes
 * through SimpleOperationResponseParser, which uses Data.Mapper, which hands the nested object to
 * AppointmentGroupCurrentAppointmentUpdate.Mapper to read four strings in the order of its
 * $responseFields array. The marshallers write the same fields back in that order, and both data
 * classes cache toString and hashCode lazily in transient volatile fields.
 */
package com.elravia.telemed.apollo;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class AppointmentGroupCurrentAppointmentUpdateSubscription implements Subscription<AppointmentGroupCurrentAppointmentUpdateSubscription.Data, AppointmentGroupCurrentAppointmentUpdateSubscription.Data, AppointmentGroupCurrentAppointmentUpdateSubscription.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is paired with QUERY_DOCUMENT below, so editing
   * the query text without updating this value leaves the two out of step.
   */
  public static final String OPERATION_ID = "6568cb58e634e456c7b945389e5913f6487849272176beaa662e87e1c63451e0";

  /**
   * Minified once at class load. The selected fields (__typename, groupId, userId,
   * currentAppointmentId) must match the four ResponseField entries of
   * AppointmentGroupCurrentAppointmentUpdate, because the mapper reads through those definitions.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "subscription AppointmentGroupCurrentAppointmentUpdate($userId: String!, $groupId: String!) {\n"
        + "  appointmentGroupCurrentAppointmentUpdate(userId: $userId, groupId: $groupId) {\n"
        + "    __typename\n"
        + "    groupId\n"
        + "    userId\n"
        + "    currentAppointmentId\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AppointmentGroupCurrentAppointmentUpdate";
    }
  };

  private final AppointmentGroupCurrentAppointmentUpdateSubscription.Variables variables;

  /**
   * checkNotNull throws on either null before Variables is built, so an instance never carries a
   * missing argument; empty strings are not rejected.
   */
  public AppointmentGroupCurrentAppointmentUpdateSubscription(@NotNull String userId,
      @NotNull String groupId) {
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(groupId, "groupId == null");
    variables = new AppointmentGroupCurrentAppointmentUpdateSubscription.Variables(userId, groupId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AppointmentGroupCurrentAppointmentUpdateSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AppointmentGroupCurrentAppointmentUpdateSubscription.Data> responseFieldMapper(
      ) {
    return new AppointmentGroupCurrentAppointmentUpdateSubscription.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type here, so the value passes through unchanged.
   */
  @Override
  public AppointmentGroupCurrentAppointmentUpdateSubscription.Data wrapData(AppointmentGroupCurrentAppointmentUpdateSubscription.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parse path: the other three overloads end here, the ByteString forms via an Okio Buffer
   * and the adapter-less forms with ScalarTypeAdapters.DEFAULT. The parser builds Data through
   * responseFieldMapper().
   */
  @Override
  public Response<AppointmentGroupCurrentAppointmentUpdateSubscription.Data> parse(
      final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AppointmentGroupCurrentAppointmentUpdateSubscription.Data> parse(
      final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    // Writing the bytes into a Buffer gives a BufferedSource, so the source-based overload can be
    // reused.
    Buffer buffer = new Buffer().write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  @Override
  public Response<AppointmentGroupCurrentAppointmentUpdateSubscription.Data> parse(
      final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AppointmentGroupCurrentAppointmentUpdateSubscription.Data> parse(
      final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses autoPersistQueries false and withQueryDocument true, the same defaults as the no-argument
   * overload below, with the caller's scalar adapters.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
     );
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
     );
  }

  /**
   * Lets the caller pick both flags; the other two composeRequestBody overloads fix them at false
   * and true.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
     );
  }

  /**
   * Holds the two arguments the query references as $userId and $groupId. They are exposed both
   * through valueMap and through the marshaller, and the two must stay in sync.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String userId;

    private final @NotNull String groupId;

    /**
     * LinkedHashMap keeps insertion order, so userId always precedes groupId; transient keeps it
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked: both callers, the outer constructor and Builder.build(),
     * null-check the arguments first.
     */
    Variables(@NotNull final String userId, @NotNull final String groupId) {
      this.userId = userId;
      this.groupId = groupId;
      this.valueMap.put("userId", userId);
      this.valueMap.put("groupId", groupId);
    }

    public @NotNull String userId() {
      return this.userId;
    }

    public @NotNull String groupId() {
      return this.groupId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add, remove or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Keys must equal the variable names declared in the query; a renamed key here would no
          // longer bind to $userId or $groupId.
          writer.writeString("userId", userId);
          writer.writeString("groupId", groupId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field. Its argument map marks userId and groupId as bound to the
     * operation variables of the same names, and false makes the field non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("appointmentGroupCurrentAppointmentUpdate",
        "appointmentGroupCurrentAppointmentUpdate", new UnmodifiableMapBuilder<String, Object>(2)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
          .build())
        .put("groupId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "groupId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Deprecated
    final AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate appointmentGroupCurrentAppointmentUpdate;

    /**
     * Rejects null, so every Data holds a payload; equals, hashCode, toString and the marshaller
     * all dereference it without checks.
     */
    public Data(
        @Deprecated @NotNull final AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate appointmentGroupCurrentAppointmentUpdate) {
      this.appointmentGroupCurrentAppointmentUpdate = Utils.checkNotNull(appointmentGroupCurrentAppointmentUpdate, "appointmentGroupCurrentAppointmentUpdate == null");
    }

    @Deprecated
    public @NotNull AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate appointmentGroupCurrentAppointmentUpdate(
        ) {
      return this.appointmentGroupCurrentAppointmentUpdate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Only one response field exists, so index 0 is the payload; its own marshaller writes
          // the four nested strings.
          final ResponseField $responseField = $responseFields[0];
          writer.writeObject($responseField, appointmentGroupCurrentAppointmentUpdate.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused. The field it prints is final, so the cached text
      // cannot go stale, and two threads racing here just compute the same string.
      if ($toString == null) {
        $toString = "Data{"
          + "appointmentGroupCurrentAppointmentUpdate=" + appointmentGroupCurrentAppointmentUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppointmentGroupCurrentAppointmentUpdateSubscription.Data) {
        AppointmentGroupCurrentAppointmentUpdateSubscription.Data that = (AppointmentGroupCurrentAppointmentUpdateSubscription.Data) o;
        // The field is never null thanks to the constructor check, so equals is called on it
        // directly.
        return this.appointmentGroupCurrentAppointmentUpdate.equals(that.appointmentGroupCurrentAppointmentUpdate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: start at 1, multiply by 1000003, XOR in the field's hash. With a field hash
      // of 5, h = 1000003 ^ 5 = 1000006. The value is stored before the volatile flag is set, so a
      // thread that sees the flag also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= appointmentGroupCurrentAppointmentUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AppointmentGroupCurrentAppointmentUpdateSubscription.Data> {
      /**
       * One nested mapper per Data.Mapper, reused for every read.
       */
      final AppointmentGroupCurrentAppointmentUpdate.Mapper appointmentGroupCurrentAppointmentUpdateFieldMapper = new AppointmentGroupCurrentAppointmentUpdate.Mapper();

      @Override
      public AppointmentGroupCurrentAppointmentUpdateSubscription.Data map(ResponseReader reader) {
        // readObject moves the reader into the nested object and passes a reader scoped to it into
        // read(), where the nested mapper builds the four-string object. A null result would make
        // the Data constructor below throw.
        final AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate appointmentGroupCurrentAppointmentUpdate = reader.<AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate>readObject($responseFields[0],
          new ResponseReader.ObjectReader<AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate>() {
          @Override
          public AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate read(
              ResponseReader reader) {
            return appointmentGroupCurrentAppointmentUpdateFieldMapper.map(reader);
          }
        });
        return new AppointmentGroupCurrentAppointmentUpdateSubscription.Data(appointmentGroupCurrentAppointmentUpdate);
      }
    }
  }

  public static class AppointmentGroupCurrentAppointmentUpdate {
    /**
     * Order matters: the marshaller and Mapper index this array 0 to 3, so inserting or reordering
     * an entry shifts every index. All four are non-optional strings with no arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("groupId", "groupId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currentAppointmentId", "currentAppointmentId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String groupId;

    final @NotNull String userId;

    final @NotNull String currentAppointmentId;

    /**
     * Every field is null-checked, so a payload lacking any of the four values fails here instead
     * of producing a partly filled object.
     */
    public AppointmentGroupCurrentAppointmentUpdate(@NotNull final String __typename,
        @NotNull final String groupId, @NotNull final String userId,
        @NotNull final String currentAppointmentId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.groupId = Utils.checkNotNull(groupId, "groupId == null");
      this.userId = Utils.checkNotNull(userId, "userId == null");
      this.currentAppointmentId = Utils.checkNotNull(currentAppointmentId, "currentAppointmentId == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String groupId() {
      return this.groupId;
    }

    public @NotNull String userId() {
      return this.userId;
    }

    public @NotNull String currentAppointmentId() {
      return this.currentAppointmentId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes with the same field definitions and in the same order the Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], groupId);
          writer.writeString($responseFields[2], userId);
          writer.writeString($responseFields[3], currentAppointmentId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AppointmentGroupCurrentAppointmentUpdate{"
          + "__typename=" + __typename + ", "
          + "groupId=" + groupId + ", "
          + "userId=" + userId + ", "
          + "currentAppointmentId=" + currentAppointmentId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate) {
        AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate that = (AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate) o;
        // All four fields take part, __typename included; none can be null, so each equals call is
        // safe to make.
        return this.__typename.equals(that.__typename)
         && this.groupId.equals(that.groupId)
         && this.userId.equals(that.userId)
         && this.currentAppointmentId.equals(that.currentAppointmentId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, repeated per field: h = (h * 1000003) ^ fieldHash four times in
      // declaration order. Changing the order changes the result, and the value is cached like
      // Data's.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= groupId.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= currentAppointmentId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate> {
      @Override
      public AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate map(
          ResponseReader reader) {
        // Indices 0 to 3 follow $responseFields; any null read is rejected by the constructor call
        // below.
        final String __typename = reader.readString($responseFields[0]);
        final String groupId = reader.readString($responseFields[1]);
        final String userId = reader.readString($responseFields[2]);
        final String currentAppointmentId = reader.readString($responseFields[3]);
        return new AppointmentGroupCurrentAppointmentUpdateSubscription.AppointmentGroupCurrentAppointmentUpdate(__typename, groupId, userId, currentAppointmentId);
      }
    }
  }

  /**
   * A Builder class for {@link AppointmentGroupCurrentAppointmentUpdateSubscription}.
   */
  public static final class Builder {
    /**
     * Both start null; build() checks them, so a forgotten setter fails at build time.
     */
    private @NotNull String userId;

    private @NotNull String groupId;

    Builder() {
    }

    /**
     * No null check here; a null passed in is caught only when build() runs.
     */
    public AppointmentGroupCurrentAppointmentUpdateSubscription.Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    public AppointmentGroupCurrentAppointmentUpdateSubscription.Builder groupId(
        @NotNull String groupId) {
      this.groupId = groupId;
      return this;
    }

    /**
     * Checks both values, then calls the public constructor, which repeats the same checks.
     */
    public AppointmentGroupCurrentAppointmentUpdateSubscription build() {
      Utils.checkNotNull(userId, "userId == null");
      Utils.checkNotNull(groupId, "groupId == null");
      return new AppointmentGroupCurrentAppointmentUpdateSubscription(userId, groupId);
    }
  }
}
