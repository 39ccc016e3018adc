/*
 * Defines a GraphQL query with no parameters that asks the server for one queueSize object,
 * holding a type name and four optional integer counts, and turns the JSON reply into immutable
 * Java values. A caller gets an instance from builder(), sends the body from composeRequestBody,
 * and passes the reply to a parse overload. Every parse overload ends in
 * SimpleOperationResponseParser, which walks the reply with Data.Mapper and then QueueSize.Mapper.
 * The mappers and marshallers find fields by position in the $responseFields arrays, and both
 * value classes cache their toString and hashCode after the first call.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class QueueSizeQuery implements Query<QueueSizeQuery.Data, QueueSizeQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier that operationId() reports for every instance; it does not depend on any
   * state.
   */
  public static final String OPERATION_ID = "7644e93be02a050c8c08067023d9faa2d4c708e63129fb0521a5019c50e2b814";

  /**
   * The selected field names must stay in line with QueueSize.$responseFields, because the mapper
   * only reads fields listed there; a field added here alone would arrive but never be read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query QueueSizeQuery {\n"
        + "  queueSize {\n"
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
      return "QueueSizeQuery";
    }
  };

  /**
   * The query takes no arguments, so every instance shares the library's empty variables object.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is built on each call, and it carries its own nested QueueSize.Mapper for the
    // queueSize object.
    return new Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type parameter, so the parsed value is passed through
   * unchanged.
   */
  @Override
  public Data wrapData(Data data) {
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
  public Response<Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // The other three parse overloads all reach this one, either directly or through the
    // ByteString path below.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer, which is itself a BufferedSource, so the stream
    // overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // false turns off automatic persisted queries and true includes the full query text, so the
    // body carries the whole minified document.
    return OperationRequestBodyComposer.compose(
        this, false, true, scalarTypeAdapters
    );
  }



  /**
   * Same flags as the overload above, with the default scalar adapters.
   */
  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }



  /**
   * Both flags go through unchanged, so the caller decides whether the id and the document text
   * are sent.
   */
  @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Has no settings to collect; its package-private constructor means callers outside the package
   * start from QueueSizeQuery.builder().
   */
  public static final class Builder {
    Builder() {
    }

    public QueueSizeQuery build() {
      return new QueueSizeQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry is marked non-nullable (false), which matches the null check in the
     * constructor below.
     */
    static final ResponseField[] $responseFields = {
          ResponseField.forObject("queueSize", "queueSize", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final QueueSize queueSize;

    /**
     * Filled lazily by toString; transient keeps it out of serialized form, and volatile lets
     * other threads see the cached string once it is set.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a computed hash can itself be 0, so 0 cannot serve as the
     * "not yet computed" marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(QueueSize queueSize) {
      // A missing queueSize object fails here with the given message, so a Data instance always
      // holds a non-null value.
      this.queueSize = Utils.checkNotNull(queueSize, "queueSize == null");
    }

    public QueueSize queueSize() {
      return this.queueSize;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the one field at index 0, delegating its contents to
          // QueueSize's own marshaller.
          writer.writeObject($responseFields[0], queueSize.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "queueSize=" + queueSize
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
        return this.queueSize.equals(that.queueSize);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003 before XOR-ing in the field hash; for example, a
        // field hash of 3 gives 1000003 ^ 3 = 1000000.
        int h = 1;
        h *= 1000003;
        h ^= queueSize.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final QueueSize.Mapper queueSizeFieldMapper = new QueueSize.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested JSON object to this callback, which reuses the one QueueSize
        // mapper held by this Mapper.
        final QueueSize queueSize = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<QueueSize>() {
          @Override
          public QueueSize read(ResponseReader reader) {
            return queueSizeFieldMapper.map(reader);
          }
        });

        return new Data(queueSize);
      }
    }
  }

  public static class QueueSize {
    /**
     * The marshaller and mapper address these entries by index 0 to 4, so the order here must not
     * change; only __typename is non-nullable, and the four counts are marked nullable (true).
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public QueueSize(String __typename, Integer unenforcedQueueSize, Integer enforcedQueueSize,
        Integer enforcedOngoingQueueSize, Integer enforcedFetchQueueSize) {
      // Only the type name is required; any of the four counts may be null when the reply leaves
      // it out or sends null.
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
      if ($toString == null) {
        $toString = "QueueSize{"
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
      if (o instanceof QueueSize) {
        QueueSize that = (QueueSize) o;
        // Each count is compared in a null-aware way: two nulls are equal, while null and 0 are
        // not.
        return this.__typename.equals(that.__typename)
         && ((this.unenforcedQueueSize == null) ? (that.unenforcedQueueSize == null) : this.unenforcedQueueSize.equals(that.unenforcedQueueSize))
         && ((this.enforcedQueueSize == null) ? (that.enforcedQueueSize == null) : this.enforcedQueueSize.equals(that.enforcedQueueSize))
         && ((this.enforcedOngoingQueueSize == null) ? (that.enforcedOngoingQueueSize == null) : this.enforcedOngoingQueueSize.equals(that.enforcedOngoingQueueSize))
         && ((this.enforcedFetchQueueSize == null) ? (that.enforcedFetchQueueSize == null) : this.enforcedFetchQueueSize.equals(that.enforcedFetchQueueSize));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds in the five fields in declaration order, multiplying by 1000003 before each XOR; a
        // null count adds 0, the same as an Integer 0, so those two hash alike even though equals
        // tells them apart.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<QueueSize> {
      @Override
      public QueueSize map(ResponseReader reader) {
        // Reads the fields in the same index order as $responseFields, then builds the value,
        // which rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Integer unenforcedQueueSize = reader.readInt($responseFields[1]);
        final Integer enforcedQueueSize = reader.readInt($responseFields[2]);
        final Integer enforcedOngoingQueueSize = reader.readInt($responseFields[3]);
        final Integer enforcedFetchQueueSize = reader.readInt($responseFields[4]);
        return new QueueSize(__typename, unenforcedQueueSize, enforcedQueueSize, enforcedOngoingQueueSize, enforcedFetchQueueSize);
      }
    }
  }
}
