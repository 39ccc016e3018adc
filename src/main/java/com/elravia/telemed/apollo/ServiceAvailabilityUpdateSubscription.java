/*
 * Defines a GraphQL subscription that asks for service availability updates for one user id and
 * turns each response into a typed object graph. Build an instance with the constructor or with
 * Builder, giving a non-null id. Variables then holds that id for both valueMap() and its
 * marshaller, and composeRequestBody uses it to build the request. Every parse overload ends in
 * SimpleOperationResponseParser, which walks the JSON through responseFieldMapper(): Data.Mapper
 * reads the list, and ServiceAvailabilityUpdate.Mapper reads each element. The marshallers write
 * the same fields back in the order their $responseFields arrays declare, and both result types
 * are immutable and cache toString and hashCode lazily.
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
import com.elravia.telemed.apollo.type.Availability;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ServiceAvailabilityUpdateSubscription implements Subscription<ServiceAvailabilityUpdateSubscription.Data, ServiceAvailabilityUpdateSubscription.Data, ServiceAvailabilityUpdateSubscription.Variables> {
  /**
   * Returned by operationId() and handed to the request-body composer as this operation's
   * identifier, so it must stay in step with QUERY_DOCUMENT whenever the document text changes.
   */
  public static final String OPERATION_ID = "209279b7cc1ab67bacc5c694e93ff5a1884e809c70677457eb3bdf0ca66752de";

  /**
   * Minified once at class load; the selected fields and the userId argument must match the names
   * listed in Data.$responseFields and ServiceAvailabilityUpdate.$responseFields, because the
   * mappers read responses by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "subscription ServiceAvailabilityUpdateSubscription($id: String!) {\n"
        + "  serviceAvailabilityUpdate(userId: $id) {\n"
        + "    __typename\n"
        + "    serviceId\n"
        + "    availability\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ServiceAvailabilityUpdateSubscription";
    }
  };

  private final ServiceAvailabilityUpdateSubscription.Variables variables;

  /**
   * Rejecting a null id here means Variables, valueMap() and the marshaller never see a missing
   * id.
   */
  public ServiceAvailabilityUpdateSubscription(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new ServiceAvailabilityUpdateSubscription.Variables(id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ServiceAvailabilityUpdateSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ServiceAvailabilityUpdateSubscription.Data> responseFieldMapper() {
    return new ServiceAvailabilityUpdateSubscription.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the JSON from source and builds Data through responseFieldMapper(), with the
   * given adapters available for scalar conversion.
   */
  @Override
  public Response<ServiceAvailabilityUpdateSubscription.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(
        source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ServiceAvailabilityUpdateSubscription.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so this overload reuses the BufferedSource path; the
    // cast makes that overload the explicit target instead of this one.
    Buffer buffer = new Buffer();
    buffer.write(byteString);
    return parse((BufferedSource) buffer, scalarTypeAdapters);
  }

  @Override
  public Response<ServiceAvailabilityUpdateSubscription.Data> parse(
      final BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters; the overload below does the same for ByteString
    // input.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ServiceAvailabilityUpdateSubscription.Data> parse(
      final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags mean no automatic query persisting and include the full query document; the
    // no-argument overload below differs only in using the default adapters.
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

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example true and false to send only the identifier
    // without the document text.
    return OperationRequestBodyComposer.compose(
      this,
          autoPersistQueries,
          withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public ServiceAvailabilityUpdateSubscription.Data wrapData(
      ServiceAvailabilityUpdateSubscription.Data data) {
    // Data is both the raw and the wrapped type here, so wrapping returns its argument unchanged.
    return data;
  }

  /**
   * Setting id again overwrites the earlier value; the null check is deferred to build(), so an
   * unset id fails there.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public ServiceAvailabilityUpdateSubscription build() {
      Utils.checkNotNull(id, "id == null");
      return new ServiceAvailabilityUpdateSubscription(id);
    }
  }

  /**
   * Holds the single id variable and exposes it in two forms: a name-to-value map and a marshaller
   * that writes it into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view so callers cannot add or remove variables behind the marshaller's
      // back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "id" must match the $id variable name declared in QUERY_DOCUMENT.
          writer.writeString("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Exactly one non-nullable list field, whose userId argument refers to the operation variable
     * named id rather than to a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("serviceAvailabilityUpdate", "serviceAvailabilityUpdate", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final List<ServiceAvailabilityUpdate> serviceAvailabilityUpdate;

    /**
     * Lazily filled caches; volatile makes a value written by one thread visible to others, and
     * threads racing to fill them compute the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(
        List<ServiceAvailabilityUpdate> serviceAvailabilityUpdate) {
      // The list is declared non-nullable, so a missing list fails here instead of later in equals
      // or hashCode.
      this.serviceAvailabilityUpdate = Utils.checkNotNull(serviceAvailabilityUpdate, "serviceAvailabilityUpdate == null");
    }

    public List<ServiceAvailabilityUpdate> serviceAvailabilityUpdate(
        ) {
      return this.serviceAvailabilityUpdate;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element writes itself through its own marshaller, so list order is kept in the
          // output.
          writer.writeList($responseFields[0], serviceAvailabilityUpdate, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ServiceAvailabilityUpdate $item: (List<ServiceAvailabilityUpdate>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "serviceAvailabilityUpdate=" + serviceAvailabilityUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ServiceAvailabilityUpdateSubscription.Data) {
        ServiceAvailabilityUpdateSubscription.Data that = (ServiceAvailabilityUpdateSubscription.Data) o;
        // Equality depends only on the list, which compares its elements in order.
        return this.serviceAvailabilityUpdate.equals(that.serviceAvailabilityUpdate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With an empty list, List.hashCode() is 1, so h = (1 * 1000003) ^ 1 = 1000002; the flag is
      // set after the value so readers never see an unset hash marked as done.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= serviceAvailabilityUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ServiceAvailabilityUpdateSubscription.Data> {
      /**
       * A single element mapper is created per Data.Mapper and reused for every list item.
       */
      final ServiceAvailabilityUpdate.Mapper serviceAvailabilityUpdateFieldMapper = new ServiceAvailabilityUpdate.Mapper();

      @Override
      public ServiceAvailabilityUpdateSubscription.Data map(ResponseReader reader) {
        // Each list item is read as a nested object and handed to the element mapper, which reads
        // its three fields.
        final List<ServiceAvailabilityUpdate> serviceAvailabilityUpdate = reader.readList($responseFields[0], new ResponseReader.ListReader<ServiceAvailabilityUpdate>() {
          @Override
          public ServiceAvailabilityUpdate read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ServiceAvailabilityUpdate>() {
              @Override
              public ServiceAvailabilityUpdate read(ResponseReader reader) {
                return serviceAvailabilityUpdateFieldMapper.map(reader);
              }
            });
          }
        });
        return new ServiceAvailabilityUpdateSubscription.Data(serviceAvailabilityUpdate);
      }
    }
  }

  public static class ServiceAvailabilityUpdate {
    /**
     * Index order matters: 0 is the required __typename, 1 the nullable integer serviceId, 2 the
     * nullable availability sent as a string; the marshaller and the Mapper address fields by
     * these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("serviceId", "serviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("availability", "availability", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer serviceId;

    final Availability availability;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ServiceAvailabilityUpdate(String __typename, Integer serviceId,
        Availability availability) {
      // Only __typename is mandatory; serviceId and availability may legitimately be null,
      // matching their nullable response fields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.serviceId = serviceId;
      this.availability = availability;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer serviceId() {
      return this.serviceId;
    }

    public Availability availability() {
      return this.availability;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], serviceId);
          // The enum is written back as its raw string value, and a null availability stays null
          // instead of throwing.
          writer.writeString($responseFields[2], availability != null ? availability.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ServiceAvailabilityUpdate{"
          + "__typename=" + __typename + ", "
          + "serviceId=" + serviceId + ", "
          + "availability=" + availability
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ServiceAvailabilityUpdate) {
        ServiceAvailabilityUpdate that = (ServiceAvailabilityUpdate) o;
        // __typename is never null, so it is compared directly, while the two optional fields use
        // null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && (this.serviceId == null ? that.serviceId == null : this.serviceId.equals(that.serviceId))
         && (this.availability == null ? that.availability == null : this.availability.equals(that.availability));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the three fields in order, multiplying by 1000003 before each XOR; a null optional
      // field contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (serviceId == null) ? 0 : serviceId.hashCode();
        h *= 1000003;
        h ^= (availability == null) ? 0 : availability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ServiceAvailabilityUpdate> {
      @Override
      public ServiceAvailabilityUpdate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer serviceId = reader.readInt($responseFields[1]);
        final String availabilityRawValue = reader.readString($responseFields[2]);
        // A null raw value stays null instead of being passed to Availability.safeValueOf for
        // conversion.
        final Availability availability = availabilityRawValue != null ? Availability.safeValueOf(availabilityRawValue) : null;
        return new ServiceAvailabilityUpdate(__typename, serviceId, availability);
      }
    }
  }
}
