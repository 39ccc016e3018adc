/*
 * Defines a GraphQL query that sends a platform, a client type and a version string, and reads
 * back whether a newer client version exists and whether it has breaking changes. Callers create
 * it through the constructor or the Builder, and both reject null. The three values live in
 * Variables, which exposes them as a map and, through its marshaller, writes them when
 * OperationRequestBodyComposer builds the request body. Responses go through
 * SimpleOperationResponseParser, which uses Data.Mapper; that mapper hands the nested object to
 * GetClientVersionUpdates.Mapper, guided by the static $responseFields arrays that also drive the
 * marshallers writing the objects back out. Data and GetClientVersionUpdates are immutable and
 * cache their toString and hashCode results.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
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
import com.elravia.telemed.apollo.type.Platform;
import com.elravia.telemed.apollo.type.PlatformClientType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class PerformVersionCheckQuery implements Query<PerformVersionCheckQuery.Data, PerformVersionCheckQuery.Data, PerformVersionCheckQuery.Variables> {
  /**
   * Returned unchanged by operationId(), so the composer and any caller see the same fixed id
   * whatever variables the query carries.
   */
  public static final String OPERATION_ID = "b5e948ef531631f6d06cc52181c63994e315ba29791d89d6920003b896bfc77c";

  /**
   * Minified once, when the class loads; every declared variable is non-null (marked with !),
   * which matches the null checks in the constructor and in Builder.build().
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query PerformVersionCheck($platform: Platform!, $clientType: PlatformClientType!, $version: String!) {\n"
      + "  getClientVersionUpdates(platform:$platform, clientType:$clientType, version:$version) {\n"
      + "    __typename\n"
      + "    isNewVersionAvailable\n"
      + "    hasBreakingChanges\n"
      + "  }\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PerformVersionCheck";
    }
  };

  private final PerformVersionCheckQuery.Variables variables;

  /**
   * Each argument goes through Utils.checkNotNull, so a null value fails here with its own message
   * instead of failing later during marshalling.
   */
  public PerformVersionCheckQuery(Platform platform, PlatformClientType clientType,
      String version) {
    Utils.checkNotNull(platform, "platform == null");
    Utils.checkNotNull(clientType, "clientType == null");
    Utils.checkNotNull(version, "version == null");
    variables = new PerformVersionCheckQuery.Variables(platform, clientType, version);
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
  public PerformVersionCheckQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PerformVersionCheckQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; Data.Mapper keeps its nested mapper in a field, so one
    // instance serves a whole parse.
    return new Data.Mapper();
  }

  @Override
  public PerformVersionCheckQuery.Data wrapData(PerformVersionCheckQuery.Data data) {
    // The data type and the wrapped type are both Data, so the parsed object is passed through
    // unchanged.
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
  public Response<PerformVersionCheckQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Main parse path; the other three overloads end up here, with a ByteString first copied into
    // an okio Buffer and missing adapters replaced by ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PerformVersionCheckQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PerformVersionCheckQuery.Data> parse(final BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PerformVersionCheckQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries as false and withQueryDocument as true, the same values the
    // no-argument overload uses with default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Fields stay null until their setters run; setters may be called in any order and more than
   * once, the last value winning, and build() fails on any field still unset.
   */
  public static final class Builder {
    private Platform platform;

    private PlatformClientType clientType;

    private String version;

    Builder() {
    }

    public Builder platform(Platform platform) {
      this.platform = platform;
      return this;
    }

    public Builder clientType(PlatformClientType clientType) {
      this.clientType = clientType;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public PerformVersionCheckQuery build() {
      Utils.checkNotNull(platform, "platform == null");
      Utils.checkNotNull(clientType, "clientType == null");
      Utils.checkNotNull(version, "version == null");
      return new PerformVersionCheckQuery(platform, clientType, version);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Platform platform;

    private final PlatformClientType clientType;

    private final String version;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() yields platform, clientType, version in
     * that order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Platform platform, PlatformClientType clientType, String version) {
      this.platform = platform;
      this.clientType = clientType;
      this.version = version;
      this.valueMap.put("platform", platform);
      this.valueMap.put("clientType", clientType);
      this.valueMap.put("version", version);
    }

    public Platform platform() {
      return platform;
    }

    public PlatformClientType clientType() {
      return clientType;
    }

    public String version() {
      return version;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, change or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both enum values are written through rawValue() as strings, while version is written
          // exactly as given; all three are non-null because construction checked them.
          writer.writeString("platform", platform.rawValue());

          writer.writeString("clientType", clientType.rawValue());

          writer.writeString("version", version);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field: its response name and field name are both
     * getClientVersionUpdates, each argument refers to the variable of the same name, the field is
     * not optional (false) and it has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getClientVersionUpdates", "getClientVersionUpdates", new UnmodifiableMapBuilder<String, Object>(3)
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
        .put("clientType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientType")
        .build())
        .put("version", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "version")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final GetClientVersionUpdates getClientVersionUpdates;

    /**
     * Lazily cached; volatile makes a written value visible to other threads, and if two threads
     * race, both build the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetClientVersionUpdates getClientVersionUpdates) {
      this.getClientVersionUpdates = Utils.checkNotNull(getClientVersionUpdates, "getClientVersionUpdates == null");
    }

    public GetClientVersionUpdates getClientVersionUpdates() {
      return this.getClientVersionUpdates;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under its field definition, using the nested object's own
          // marshaller.
          writer.writeObject($responseFields[0], getClientVersionUpdates.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on first use; this is safe to cache because the only field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getClientVersionUpdates=" + getClientVersionUpdates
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
        // Equality depends only on the nested object, so two Data instances holding equal nested
        // objects are equal.
        return this.getClientVersionUpdates.equals(that.getClientVersionUpdates);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, is multiplied by 1000003, then XORed with the nested hash; a nested
      // hash of 5 gives 1000003 ^ 5 = 1000006. The flag is written after $hashCode, so a thread
      // that sees it as true also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= getClientVersionUpdates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object that mapper reads.
       */
      final GetClientVersionUpdates.Mapper getClientVersionUpdatesFieldMapper = new GetClientVersionUpdates.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the anonymous reader to build the nested object; if it yields null, the
        // Data constructor then fails its null check.
        final GetClientVersionUpdates getClientVersionUpdates = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetClientVersionUpdates>() {
          @Override
          public GetClientVersionUpdates read(ResponseReader reader) {
            return getClientVersionUpdatesFieldMapper.map(reader);
          }
        });
        return new Data(getClientVersionUpdates);
      }
    }
  }

  public static class GetClientVersionUpdates {
    /**
     * Three non-optional fields with no arguments: __typename read as a string and two flags read
     * as booleans; the marshaller and the Mapper index them as 0, 1 and 2.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isNewVersionAvailable", "isNewVersionAvailable", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("hasBreakingChanges", "hasBreakingChanges", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isNewVersionAvailable;

    final boolean hasBreakingChanges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetClientVersionUpdates(String __typename, boolean isNewVersionAvailable, boolean hasBreakingChanges) {
      // Only __typename needs a null check, because the two flags are primitives.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isNewVersionAvailable = isNewVersionAvailable;
      this.hasBreakingChanges = hasBreakingChanges;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * true if a new version of the client is available
     */
    public boolean isNewVersionAvailable() {
      return this.isNewVersionAvailable;
    }

    /**
     * true if the new version has breaking changes
     */
    public boolean hasBreakingChanges() {
      return this.hasBreakingChanges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order the Mapper reads, so a marshalled object and a parsed
          // one stay aligned field by field.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isNewVersionAvailable);
          writer.writeBoolean($responseFields[2], hasBreakingChanges);
        }
      };
    }

    @Override
    public String toString() {
      // All fields are final, so the string built on first use stays correct for the object's
      // whole lifetime.
      if ($toString == null) {
        $toString = "GetClientVersionUpdates{"
          + "__typename=" + __typename + ", "
          + "isNewVersionAvailable=" + isNewVersionAvailable + ", "
          + "hasBreakingChanges=" + hasBreakingChanges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetClientVersionUpdates) {
        GetClientVersionUpdates that = (GetClientVersionUpdates) o;
        // Compares all three fields; the type name is compared with equals and the flags by value.
        return this.__typename.equals(that.__typename)
         && this.isNewVersionAvailable == that.isNewVersionAvailable
         && this.hasBreakingChanges == that.hasBreakingChanges;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Applies multiply-by-1000003-then-XOR for each field in turn: __typename, then the Boolean
      // hash of each flag, so changing any flag changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isNewVersionAvailable).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasBreakingChanges).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetClientVersionUpdates> {
      @Override
      public GetClientVersionUpdates map(ResponseReader reader) {
        // Reads each field through its definition; a null type name makes the constructor's check
        // fail instead of producing a partial object.
        final String __typename = reader.readString($responseFields[0]);
        final boolean isNewVersionAvailable = reader.readBoolean($responseFields[1]);
        final boolean hasBreakingChanges = reader.readBoolean($responseFields[2]);
        return new GetClientVersionUpdates(__typename, isNewVersionAvailable, hasBreakingChanges);
      }
    }
  }
}
