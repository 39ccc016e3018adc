/*
 * Describes a GraphQL subscription that streams availability changes for a list of user ids, built
 * on the Apollo Java runtime. Variables holds the id list and writes it as the "ids" list variable
 * when composeRequestBody hands this operation to OperationRequestBodyComposer. Incoming payloads
 * go through parse to SimpleOperationResponseParser. That parser drives Data.Mapper, which reads
 * the one availabilityUpdate object and delegates it to AvailabilityUpdate.Mapper; that mapper in
 * turn hands the nested userAvailability object to UserAvailability.Mapper. Each response class
 * keeps final fields, caches its toString and hashCode on first use, and can write itself back out
 * through a marshaller that uses the same $responseFields arrays that drive reading.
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
import com.elravia.telemed.apollo.type.PlatformType;
import com.elravia.telemed.apollo.type.UserAvailabilityReason;
import com.elravia.telemed.apollo.type.UserAvailabilityStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class AvailabilityUpdateSubscription implements Subscription<AvailabilityUpdateSubscription.Data, AvailabilityUpdateSubscription.Data, AvailabilityUpdateSubscription.Variables> {
  /**
   * Returned unchanged by operationId(). The request body composer receives this operation object,
   * so it gets the identifier through that method rather than from the constant.
   */
  public static final String OPERATION_ID = "9646c5f3cbb341080f6932f90a7900be77bfa74cbec843538024a64f96a29d69";

  /**
   * Minified once at class load and shared by every instance through queryDocument(). The $ids
   * variable is declared as a non-null list of non-null strings, matching the List<String> held by
   * Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "subscription AvailabilityUpdateSubscription($ids: [String!]!) {\n"
        + "  availabilityUpdate(userIds: $ids) {\n"
        + "    __typename\n"
        + "    userId\n"
        + "    userAvailability {\n"
        + "      __typename\n"
        + "      status\n"
        + "      reason\n"
        + "    }\n"
        + "    platform\n"
        + "    serviceIds\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AvailabilityUpdateSubscription";
    }
  };

  private final AvailabilityUpdateSubscription.Variables variables;

  /**
   * A null list fails here with "ids == null", but the elements are not checked. The list is
   * stored as given, so later changes made by the caller show up in the variables that are
   * written.
   */
  public AvailabilityUpdateSubscription(List<String> ids) {
    Utils.checkNotNull(ids, "ids == null");
    variables = new AvailabilityUpdateSubscription.Variables(ids);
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
  public AvailabilityUpdateSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AvailabilityUpdateSubscription.Data> responseFieldMapper() {
    // A fresh mapper is built on each call, and each Data.Mapper creates its own nested
    // AvailabilityUpdate.Mapper.
    return new AvailabilityUpdateSubscription.Data.Mapper();
  }

  @Override
  public AvailabilityUpdateSubscription.Data wrapData(AvailabilityUpdateSubscription.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AvailabilityUpdateSubscription.Data> parse(
      final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // The other three parse overloads all end here, after converting bytes to a source or
    // supplying the default adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AvailabilityUpdateSubscription.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AvailabilityUpdateSubscription.Data> parse(final BufferedSource source)
      throws IOException {
    // ScalarTypeAdapters.DEFAULT is used when the caller supplies no adapters; this response holds
    // only strings, ints and enums read by their raw string value.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AvailabilityUpdateSubscription.Data> parse(final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The fixed false and true arguments turn auto-persisted queries off and include the full
    // query document. The three-argument overload below lets callers choose both flags.
    return  OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return  OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return  OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Collects ids before construction; setting them again replaces the earlier list. A builder that
   * was never given ids throws in build() with the same message as the constructor.
   */
  public static final class Builder {
    private List<String> ids;

    Builder() {
    }

    public AvailabilityUpdateSubscription.Builder ids(List<String> ids) {
      this.ids = ids;
      return this;
    }

    public AvailabilityUpdateSubscription build() {
      Utils.checkNotNull(ids, "ids == null");
      return new AvailabilityUpdateSubscription(ids);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final List<String> ids;

    /**
     * Insertion-ordered, and transient so Java serialization skips it; it always holds exactly the
     * one "ids" entry set in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<String> ids) {
      this.ids = ids;
      this.valueMap.put("ids", ids);
    }

    public List<String> ids() {
      return ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add or remove variables, though the ids list inside is
      // still the caller's original object.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes ids as a list variable, with each element written as a string in iteration
          // order; an empty list is written as an empty list.
          writer.writeList("ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : ids) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One field whose argument map binds the userIds argument to the ids variable, i.e.
     * {"userIds": {"kind": "Variable", "variableName": "ids"}}. The false flag marks the field as
     * not optional, which matches the null check in the Data constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("availabilityUpdate", "availabilityUpdate", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ids")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final AvailabilityUpdate availabilityUpdate;

    /**
     * Lazy caches for toString and hashCode, filled on the first call. They are volatile so a
     * value written by one thread is visible to others; a racing first call only recomputes the
     * same value. The separate flag lets a hash that happens to be 0 still count as cached.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AvailabilityUpdate availabilityUpdate) {
      this.availabilityUpdate = Utils.checkNotNull(availabilityUpdate, "availabilityUpdate == null");
    }

    public AvailabilityUpdate availabilityUpdate() {
      return availabilityUpdate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Reuses $responseFields[0], so writing uses the same response name and arguments as
          // reading.
          writer.writeObject($responseFields[0], availabilityUpdate.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "availabilityUpdate=" + availabilityUpdate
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
        // Needs no null guard because the constructor rejects a null availabilityUpdate.
        return this.availabilityUpdate.equals(that.availabilityUpdate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in each field's hash, with int overflow
        // wrapping. For example, a field hash of 5 gives 1 * 1000003 = 1000003, then 1000003 ^ 5 =
        // 1000006.
        int h = 1;
        h *= 1000003;
        h ^= availabilityUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call.
       */
      final AvailabilityUpdate.Mapper availabilityUpdateFieldMapper = new AvailabilityUpdate.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the ObjectReader a reader positioned on the nested object. If no
        // object comes back, the Data constructor below throws instead of building an empty Data.
        final AvailabilityUpdate availabilityUpdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AvailabilityUpdate>() {
          @Override
          public AvailabilityUpdate read(ResponseReader reader) {
            return availabilityUpdateFieldMapper.map(reader);
          }
        });
        return new Data(availabilityUpdate);
      }
    }
  }

  public static class AvailabilityUpdate {
    /**
     * The array order fixes the indices that the marshaller and Mapper use: 0 __typename, 1
     * userId, 2 userAvailability, 3 platform, 4 serviceIds. Only __typename is marked not
     * optional. Reordering entries would misalign both reading and writing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("userAvailability", "userAvailability", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("platform", "platform", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("serviceIds", "serviceIds", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Only __typename is null-checked in the constructor; every other field may be null and is
     * handled that way in marshal, equals, hashCode and toString.
     */
    final String __typename;

    final String userId;

    final UserAvailability userAvailability;

    final PlatformType platform;

    /**
     * Each element is read with readInt and written with writeInt.
     */
    final List<Integer> serviceIds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AvailabilityUpdate(String __typename, String userId,
        UserAvailability userAvailability, PlatformType platform,
        List<Integer> serviceIds) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.userId = userId;
      this.userAvailability = userAvailability;
      this.platform = platform;
      this.serviceIds = serviceIds;
    }

    public String __typename() {
      return __typename;
    }

    public String userId() {
      return userId;
    }

    public UserAvailability userAvailability() {
      return userAvailability;
    }

    public PlatformType platform() {
      return platform;
    }

    public List<Integer> serviceIds() {
      return serviceIds;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], userId);
          // A missing nested object is written as null rather than asking a null reference for its
          // marshaller.
          writer.writeObject($responseFields[2], userAvailability != null ? userAvailability.marshaller() : null);
          // The enum is written back as its raw string, the reverse of the safeValueOf conversion
          // in the Mapper.
          writer.writeString($responseFields[3], platform != null ? platform.rawValue() : null);
          // The writer hands over the list untyped; each element is cast back to Integer and
          // written with writeInt.
          writer.writeList($responseFields[4], serviceIds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Integer $item : (List<Integer>) items) {
                listItemWriter.writeInt($item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AvailabilityUpdate{"
          + "__typename=" + __typename + ", "
          + "userId=" + userId + ", "
          + "userAvailability=" + userAvailability + ", "
          + "platform=" + platform + ", "
          + "serviceIds=" + serviceIds
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AvailabilityUpdate) {
        AvailabilityUpdate that = (AvailabilityUpdate) o;
        // __typename is compared directly because it is never null. The other fields count two
        // nulls as equal, so two updates that both lack a platform can still be equal.
        return this.__typename.equals(that.__typename)
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.userAvailability == null) ? (that.userAvailability == null) : this.userAvailability.equals(that.userAvailability))
         && ((this.platform == null) ? (that.platform == null) : this.platform.equals(that.platform))
         && ((this.serviceIds == null) ? (that.serviceIds == null) : this.serviceIds.equals(that.serviceIds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0, so the XOR leaves h unchanged at that step, but the
        // multiplication still runs and keeps later fields position-sensitive.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (userAvailability == null) ? 0 : userAvailability.hashCode();
        h *= 1000003;
        h ^= (platform == null) ? 0 : platform.hashCode();
        h *= 1000003;
        h ^= (serviceIds == null) ? 0 : serviceIds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AvailabilityUpdate> {
      final UserAvailability.Mapper userAvailabilityFieldMapper = new UserAvailability.Mapper();

      @Override
      public AvailabilityUpdate map(ResponseReader reader) {
        // Fields are read in $responseFields order, each through its own descriptor.
        final String __typename = reader.readString($responseFields[0]);
        final String userId = reader.readString($responseFields[1]);
        final UserAvailability userAvailability = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<UserAvailability>() {
          @Override
          public UserAvailability read(ResponseReader reader) {
            return userAvailabilityFieldMapper.map(reader);
          }
        });
        final PlatformType platform;

        String platformRawValue = reader.readString($responseFields[3]);
        // A missing platform stays null; otherwise the raw string is converted with
        // PlatformType.safeValueOf.
        platform = platformRawValue != null ? PlatformType.safeValueOf(platformRawValue) : null;
        // Each list item is read as an int.
        final List<Integer> serviceIds = reader.readList($responseFields[4], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        // A null __typename makes this constructor throw; null values in the other fields are
        // stored as they are.
        return new AvailabilityUpdate(__typename, userId, userAvailability, platform, serviceIds);
      }
    }
  }

  public static class UserAvailability {
    /**
     * Indices are 0 __typename, 1 status and 2 reason. Only reason is marked optional, matching
     * the constructor's two null checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reason", "reason", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UserAvailabilityStatus status;

    final UserAvailabilityReason reason;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserAvailability(String __typename, UserAvailabilityStatus status,
        UserAvailabilityReason reason) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // status is required, so marshal, equals and hashCode use it without null guards.
      this.status = Utils.checkNotNull(status, "status == null");
      this.reason = reason;
    }

    public String __typename() {
      return __typename;
    }

    public UserAvailabilityStatus status() {
      return status;
    }

    public UserAvailabilityReason reason() {
      return reason;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written without a null check because the constructor guarantees status is set.
          writer.writeString($responseFields[1], status.rawValue());
          writer.writeString($responseFields[2], reason != null ? reason.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserAvailability{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "reason=" + reason
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserAvailability) {
        UserAvailability that = (UserAvailability) o;
        return this.__typename.equals(that.__typename)
         && this.status.equals(that.status)
         && ((this.reason == null) ? (that.reason == null) : this.reason.equals(that.reason));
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
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (reason == null) ? 0 : reason.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserAvailability> {
      @Override
      public UserAvailability map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final UserAvailabilityStatus status;

        String statusRawValue = reader.readString($responseFields[1]);
        // A missing raw status gives a null status, and the constructor below then throws rather
        // than building a UserAvailability without one.
        status = statusRawValue != null ? UserAvailabilityStatus.safeValueOf(statusRawValue) : null;
        final UserAvailabilityReason reason;

        String reasonRawValue = reader.readString($responseFields[2]);
        // reason is optional, so a missing raw value simply stays null.
        reason = reasonRawValue != null ? UserAvailabilityReason.safeValueOf(reasonRawValue) : null;
        return new UserAvailability(__typename, status, reason);
      }
    }
  }
}
