/*
 * Builds and parses an Apollo GraphQL query that fetches the organization details list for a given
 * user type. A caller makes the query with the constructor or with builder(), giving a non-null
 * UserType that Variables holds and writes out as the "type" argument by its raw value. Parsing
 * hands the response to Data.Mapper. That mapper calls OrganizationsDetail.Mapper for each list
 * item, which reads __typename and then calls Fragments.Mapper to fill the shared
 * OrganizationDetailsFragment. The marshallers walk the same tree to write the data back out. Each
 * value class caches its toString and hashCode after the first call.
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
import com.elravia.telemed.apollo.fragment.OrganizationDetailsFragment;
import com.elravia.telemed.apollo.type.UserType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("all")
public final class GetOrganizationsListQuery implements Query<GetOrganizationsListQuery.Data, GetOrganizationsListQuery.Data, GetOrganizationsListQuery.Variables> {
  /**
   * Fixed identifier that operationId() reports for this operation.
   */
  public static final String OPERATION_ID = "c6e75a802115b728058337d5f17ca9907b52dd0944771d692102c307a5e86da0";

  /**
   * Holds the query and the fragment definition in one document, because the query spreads
   * OrganizationDetailsFragment and the fragment must be defined alongside it. minify runs once,
   * at class initialization. The field names here must match those in the responseFields arrays
   * below, or the mappers will not find their values.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetOrganizationsList($type: UserType!) {\n"
        + "  organizationsDetails(userType: $type) {\n"
        + "    __typename\n"
        + "    ...OrganizationDetailsFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment OrganizationDetailsFragment on OrganizationDetails {\n"
        + "  __typename\n"
        + "  orgId\n"
        + "  name\n"
        + "  logo\n"
        + "  logoLabels {\n"
        + "    __typename\n"
        + "    locale\n"
        + "    value\n"
        + "  }\n"
        + "  isDefaultLogo\n"
        + "  levelCode\n"
        + "  config {\n"
        + "    __typename\n"
        + "    hasTermsAndConditions\n"
        + "    patientLoginMethod\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOrganizationsList";
    }
  };

  private final GetOrganizationsListQuery.Variables variables;

  /**
   * The null check stops Variables from ever holding a null type, which its marshaller would
   * otherwise dereference through rawValue().
   */
  public GetOrganizationsListQuery(@NotNull UserType type) {
    Utils.checkNotNull(type, "type == null");
    variables = new GetOrganizationsListQuery.Variables(type);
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
  public GetOrganizationsListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetOrganizationsListQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call, so no reading state is kept between parses.
    return new GetOrganizationsListQuery.Data.Mapper();
  }

  public static GetOrganizationsListQuery.Builder builder() {
    return new GetOrganizationsListQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetOrganizationsListQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetOrganizationsListQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetOrganizationsListQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. No custom scalar
    // mappings apply there.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetOrganizationsListQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public GetOrganizationsListQuery.Data wrapData(GetOrganizationsListQuery.Data data) {
    return data;
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Uses autoPersistQueries false and withQueryDocument true, so the full document text goes in
    // the request body. Only the three-argument overload lets a caller choose otherwise.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final UserType type;

    /**
     * Insertion-ordered map with one entry, "type". It is transient, so it is left out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull UserType type) {
      this.type = type;
      this.valueMap.put("type", type);
    }

    @NotNull
    public UserType type() {
      return type;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only view so callers cannot change the variables the request is built
      // from.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sends the enum's rawValue() string, the form the GraphQL UserType enum expects, not
          // the Java constant name.
          writer.writeString("type", type.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One non-null list field, organizationsDetails. Its userType argument is described as a
     * Variable named "type", so the library fills it from Variables instead of a literal.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forList("organizationsDetails", "organizationsDetails", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "type")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final List<OrganizationsDetail> organizationsDetails;

    /**
     * Cache for toString. The fields are final, so if two threads race, each builds the same
     * string and either result is correct.
     */
    private transient volatile String toStringValue;

    public Data(@NotNull List<OrganizationsDetail> organizationsDetails) {
      this.organizationsDetails = Utils.checkNotNull(organizationsDetails, "organizationsDetails == null");
    }

    @NotNull
    public List<OrganizationsDetail> organizationsDetails() {
      return this.organizationsDetails;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list with each item's own marshaller, so every element emits its __typename
          // and its fragment fields.
          writer.writeList(responseFields[0], organizationsDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter passes an untyped List. The cast holds because only
              // organizationsDetails is handed to writeList above.
              for (OrganizationsDetail $item : (List<OrganizationsDetail>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Data{"
          + "organizationsDetails=" + organizationsDetails
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.organizationsDetails.equals(that.organizationsDetails);
      }
      return false;
    }

    /**
     * hashCode is written before hashCodeMemoized. Both are volatile, so a thread that sees the
     * flag true also sees the stored hash.
     */
    private volatile int hashCode;
    private volatile boolean hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // For example, h becomes 1 × 1000003 = 1000003, then is XORed with the list's hash. An
        // equal list always gives the same result.
        h *= 1000003;
        h ^= organizationsDetails.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetOrganizationsListQuery.Data> {
      /**
       * A single item mapper is built per Data.Mapper and reused for every list element.
       */
      final OrganizationsDetail.Mapper organizationsDetailFieldMapper = new OrganizationsDetail.Mapper();

      @Override
      public GetOrganizationsListQuery.Data map(ResponseReader reader) {
        // Each list item is read as a nested object and given to the shared item mapper. The Data
        // constructor then rejects a null list.
        final List<OrganizationsDetail> organizationsDetails = reader.readList(responseFields[0], new ResponseReader.ListReader<OrganizationsDetail>() {
          @Override
          public OrganizationsDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<OrganizationsDetail>() {
              @Override
              public OrganizationsDetail read(ResponseReader reader) {
                return organizationsDetailFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetOrganizationsListQuery.Data(organizationsDetails);
      }
    }
  }

  public static class OrganizationsDetail {
    /**
     * Reading and writing both use responseFields[0] for the object's __typename.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final OrganizationsDetail.Fragments fragments;

    private transient volatile String toStringValue;

    public OrganizationsDetail(@NotNull String __typename,
        @NotNull OrganizationsDetail.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public OrganizationsDetail.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first. The fragment then writes its fields into the same writer,
          // so they sit flat on the same object instead of nesting under a key.
          writer.writeString(responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "OrganizationsDetail{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrganizationsDetail) {
        OrganizationsDetail that = (OrganizationsDetail) o;
        // Two details are equal only when both the type name and the fragment data match. This
        // agrees with hashCode, which mixes the same two values.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private volatile int hashCode;
    private volatile boolean hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Two rounds of multiply-then-XOR, one for __typename and one for fragments. The order
        // affects the result, so swapping the steps would change every stored hash.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OrganizationsDetail> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public OrganizationsDetail map(ResponseReader reader) {
        // The type name and the fragment are both read from the same reader, because the
        // fragment's fields arrive on the same JSON object as __typename.
        final String __typename = reader.readString(responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new OrganizationsDetail(__typename, fragments);
      }
    }

    /**
     * Typed holder for the fragment spread on each list item. Callers get at orgId, name, logo and
     * the other fields through organizationDetailsFragment().
     */
    public static class Fragments {
      @NotNull
      final OrganizationDetailsFragment organizationDetailsFragment;

      private transient volatile String toStringValue;

      public Fragments(
          @NotNull OrganizationDetailsFragment organizationDetailsFragment) {
        this.organizationDetailsFragment = Utils.checkNotNull(organizationDetailsFragment, "organizationDetailsFragment == null");
      }

      @NotNull
      public OrganizationDetailsFragment organizationDetailsFragment() {
        return this.organizationDetailsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // adding a new nested field.
            writer.writeFragment(organizationDetailsFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
            + "organizationDetailsFragment=" + organizationDetailsFragment
            + "}";
        }
        return toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.organizationDetailsFragment.equals(that.organizationDetailsFragment);
        }
        return false;
      }

      private volatile int hashCode;
      private volatile boolean hashCodeMemoized;

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= organizationDetailsFragment.hashCode();
          hashCode = h;
          hashCodeMemoized = true;
        }
        return hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment field with no type conditions, so the fragment is read for every item whatever
         * its __typename.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final OrganizationDetailsFragment.Mapper organizationDetailsFragmentFieldMapper = new OrganizationDetailsFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment gives the same object's reader to the fragment mapper. A null result is
          // then rejected by the Fragments constructor.
          final OrganizationDetailsFragment organizationDetailsFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<OrganizationDetailsFragment>() {
            @Override
            public OrganizationDetailsFragment read(ResponseReader reader) {
              return organizationDetailsFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(organizationDetailsFragment);
        }
      }
    }
  }

  public static final class Builder {
    /**
     * Starts as null, and type() accepts any value, including null. The null check is only done in
     * build().
     */
    private @NotNull UserType type;

    Builder() {
    }

    public Builder type(@NotNull UserType type) {
      this.type = type;
      return this;
    }

    /**
     * Fails through Utils.checkNotNull when type() was never called or was given null. Otherwise
     * it goes through the public constructor, which checks the value again.
     */
    public GetOrganizationsListQuery build() {
      Utils.checkNotNull(type, "type == null");
      return new GetOrganizationsListQuery(type);
    }
  }
}
