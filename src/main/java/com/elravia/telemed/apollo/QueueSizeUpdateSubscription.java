/*
 * Defines a GraphQL subscription for Apollo Android that asks for queue-size counts for one user
 * id. The constructor or Builder checks userId for null and wraps it in Variables, which supplies
 * both the variable map and the request marshaller. composeRequestBody hands this operation to
 * OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser.
 * That parser uses responseFieldMapper, so Data.Mapper then QueueSizeUpdate.Mapper read fields in
 * the order of their $responseFields arrays. Data and QueueSizeUpdate are immutable values that
 * cache their toString and hashCode results after first use.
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

public final class QueueSizeUpdateSubscription implements Subscription<QueueSizeUpdateSubscription.Data, QueueSizeUpdateSubscription.Data, QueueSizeUpdateSubscription.Variables> {
  /**
   * Returned unchanged by operationId(); the request composer uses it as this operation's
   * identifier.
   */
  public static final String OPERATION_ID = "1f6e80229045288bcfe0f5e4982e97b126fac5deed92a4af583b6a095d6d7207";

  /**
   * Minified once at class load; the field names inside the selection must match the names in the
   * $responseFields arrays, or the mappers will look up keys the server never sends.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "subscription QueueSizeUpdateSubscription($userId: String!) {\n"
        + "  queueSizeUpdate(userId: $userId) {\n"
        + "    __typename\n"
        + "    unenforcedQueueSize\n"
        + "    enforcedQueueSize\n"
        + "    enforcedOngoingQueueSize\n"
        + "    enforcedFetchQueueSize\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "QueueSizeUpdateSubscription";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so every request built from this instance
   * sends the same userId.
   */
  private final QueueSizeUpdateSubscription.Variables variables;

  public QueueSizeUpdateSubscription(String userId) {
    // Rejects null up front so Variables and the marshaller never see a null userId.
    Utils.checkNotNull(userId, "userId == null");
    variables = new QueueSizeUpdateSubscription.Variables(userId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public QueueSizeUpdateSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<QueueSizeUpdateSubscription.Data> responseFieldMapper() {
    // A fresh mapper each call; it holds no per-response state besides its nested mapper, so
    // instances are interchangeable.
    return new QueueSizeUpdateSubscription.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<QueueSizeUpdateSubscription.Data> parse(
      final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters
  ) throws IOException {
    // All other parse overloads funnel into this one, which drives parsing through
    // responseFieldMapper() and wraps the result in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<QueueSizeUpdateSubscription.Data> parse(
      final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters
  ) throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<QueueSizeUpdateSubscription.Data> parse(
      final BufferedSource source
  ) throws IOException {
    // Falls back to the default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<QueueSizeUpdateSubscription.Data> parse(
      final ByteString byteString
  ) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
      final ScalarTypeAdapters scalarTypeAdapters
  ) {
    // false and true mean no automatic persisted-query mode and the full query document included
    // in the body.
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    );
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public ByteString composeRequestBody(
      final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters
  ) {
    // Lets the caller choose both flags, for example sending only the operation id once the server
    // has the document stored.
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
  public QueueSizeUpdateSubscription.Data wrapData(QueueSizeUpdateSubscription.Data data) {
    // Returns its input unchanged because this subscription uses the same Data type for raw and
    // wrapped results.
    return data;
  }

  /**
   * userId may stay null while the builder is being filled in; it is checked only in build().
   */
  public static final class Builder {
    private String userId;

    Builder() {
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public QueueSizeUpdateSubscription build() {
      // Fails here, before the constructor repeats the same check, so a missing userId is reported
      // at build time.
      Utils.checkNotNull(userId, "userId == null");
      return new QueueSizeUpdateSubscription(userId);
    }
  }

  /**
   * Holds userId twice: once as a field for the marshaller and once in an ordered map for
   * valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String userId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String userId) {
      this.userId = userId;
      // The key must match the $userId variable name in QUERY_DOCUMENT and the variableName used
      // in Data.$responseFields.
      this.valueMap.put("userId", userId);
    }

    public String userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot alter the variables sent with a request.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variable that the request composer places into the request body.
          writer.writeString("userId", userId);
        }
      };
    }
  }

  /**
   * The index order in $responseFields is shared by the marshaller and the Mapper; reordering the
   * array without updating both would pair values with the wrong fields.
   */
  public static class QueueSizeUpdate {
    /**
     * __typename is marked non-optional, while the four counts are optional (true), so each may
     * arrive as null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("unenforcedQueueSize", "unenforcedQueueSize", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("enforcedQueueSize", "enforcedQueueSize", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("enforcedOngoingQueueSize", "enforcedOngoingQueueSize", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("enforcedFetchQueueSize", "enforcedFetchQueueSize", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer unenforcedQueueSize;

    final Integer enforcedQueueSize;

    final Integer enforcedOngoingQueueSize;

    final Integer enforcedFetchQueueSize;

    /**
     * The cache fields are volatile so one thread sees a value another thread stored; at worst two
     * threads both compute the same string or hash.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public QueueSizeUpdate(String __typename, Integer unenforcedQueueSize,
        Integer enforcedQueueSize, Integer enforcedOngoingQueueSize,
        Integer enforcedFetchQueueSize) {
      // Only __typename is required; the count fields keep nulls as they come from the response.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.unenforcedQueueSize = unenforcedQueueSize;
      this.enforcedQueueSize = enforcedQueueSize;
      this.enforcedOngoingQueueSize = enforcedOngoingQueueSize;
      this.enforcedFetchQueueSize = enforcedFetchQueueSize;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer unenforcedQueueSize() {
      return this.unenforcedQueueSize;
    }

    public Integer enforcedQueueSize() {
      return this.enforcedQueueSize;
    }

    public Integer enforcedOngoingQueueSize() {
      return this.enforcedOngoingQueueSize;
    }

    public Integer enforcedFetchQueueSize() {
      return this.enforcedFetchQueueSize;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same order and with the same ResponseField descriptors the Mapper
          // reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], unenforcedQueueSize);
          writer.writeInt($responseFields[2], enforcedQueueSize);
          writer.writeInt($responseFields[3], enforcedOngoingQueueSize);
          writer.writeInt($responseFields[4], enforcedFetchQueueSize);
        }
      };
    }

    @Override
    public String toString() {
      // Safe to cache because every field is final, so the text never changes after the first
      // call.
      if ($toString == null) {
        $toString = "QueueSizeUpdate{"
          + "__typename=" + __typename + ", "
          + "unenforcedQueueSize=" + unenforcedQueueSize + ", "
          + "enforcedQueueSize=" + enforcedQueueSize + ", "
          + "enforcedOngoingQueueSize=" + enforcedOngoingQueueSize + ", "
          + "enforcedFetchQueueSize=" + enforcedFetchQueueSize
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueueSizeUpdate) {
        QueueSizeUpdate that = (QueueSizeUpdate) o;
        // __typename is never null (constructor check), so it is compared directly; each count is
        // compared null-safely.
        return this.__typename.equals(that.__typename)
         && (this.unenforcedQueueSize == null ? that.unenforcedQueueSize == null : this.unenforcedQueueSize.equals(that.unenforcedQueueSize))
         && (this.enforcedQueueSize == null ? that.enforcedQueueSize == null : this.enforcedQueueSize.equals(that.enforcedQueueSize))
         && (this.enforcedOngoingQueueSize == null ? that.enforcedOngoingQueueSize == null : this.enforcedOngoingQueueSize.equals(that.enforcedOngoingQueueSize))
         && (this.enforcedFetchQueueSize == null ? that.enforcedFetchQueueSize == null : this.enforcedFetchQueueSize.equals(that.enforcedFetchQueueSize))
        ;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field's hash, with null counting as
      // 0; int overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (unenforcedQueueSize == null) ? 0 : unenforcedQueueSize.hashCode();
        h *= 1000003;
        h ^= (enforcedQueueSize == null) ? 0 : enforcedQueueSize.hashCode();
        h *= 1000003;
        h ^= (enforcedOngoingQueueSize == null) ? 0 : enforcedOngoingQueueSize.hashCode();
        h *= 1000003;
        h ^= (enforcedFetchQueueSize == null) ? 0 : enforcedFetchQueueSize.hashCode();
        // The hash is stored before the flag, so a thread that sees the flag as true also sees the
        // stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<QueueSizeUpdate> {
      @Override
      public QueueSizeUpdate map(ResponseReader reader) {
        // Reads in $responseFields order; a missing __typename makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final Integer unenforcedQueueSize = reader.readInt($responseFields[1]);
        final Integer enforcedQueueSize = reader.readInt($responseFields[2]);
        final Integer enforcedOngoingQueueSize = reader.readInt($responseFields[3]);
        final Integer enforcedFetchQueueSize = reader.readInt($responseFields[4]);
        return new QueueSizeUpdate(__typename, unenforcedQueueSize, enforcedQueueSize, enforcedOngoingQueueSize, enforcedFetchQueueSize);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single object field passes argument userId bound to the operation variable userId,
     * matching queueSizeUpdate(userId: $userId) in the document.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("queueSizeUpdate", "queueSizeUpdate", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final QueueSizeUpdate queueSizeUpdate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(QueueSizeUpdate queueSizeUpdate) {
      // The payload object is required, so a Data always has a queueSizeUpdate to marshal, compare
      // and hash.
      this.queueSizeUpdate = Utils.checkNotNull(queueSizeUpdate, "queueSizeUpdate == null");
    }

    public QueueSizeUpdate queueSizeUpdate() {
      return this.queueSizeUpdate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Nests the inner object's marshaller so its five fields are written under
          // queueSizeUpdate.
          writer.writeObject($responseFields[0], queueSizeUpdate.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "queueSizeUpdate=" + queueSizeUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueueSizeUpdateSubscription.Data) {
        QueueSizeUpdateSubscription.Data that = (QueueSizeUpdateSubscription.Data) o;
        // Equality depends only on the nested object, which is never null here.
        return this.queueSizeUpdate.equals(that.queueSizeUpdate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: if queueSizeUpdate.hashCode() is 5, h becomes 1 * 1000003 = 1000003 (0xF4243),
      // then 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= queueSizeUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<QueueSizeUpdateSubscription.Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final QueueSizeUpdate.Mapper queueSizeUpdateFieldMapper = new QueueSizeUpdate.Mapper();

      @Override
      public QueueSizeUpdateSubscription.Data map(ResponseReader reader) {
        // readObject hands a reader scoped to the queueSizeUpdate object to this callback; if no
        // object is returned, the Data constructor rejects the null.
        final QueueSizeUpdate queueSizeUpdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<QueueSizeUpdate>() {
          @Override
          public QueueSizeUpdate read(ResponseReader reader) {
            return queueSizeUpdateFieldMapper.map(reader);
          }
        });
        return new QueueSizeUpdateSubscription.Data(queueSizeUpdate);
      }
    }
  }
}
