/*
 * Describes a GraphQL query, built on the Apollo runtime, that asks the server for the
 * organization's file-upload limits for one ClientType: per file type, a list of MIME types, each
 * with a maximum size in bytes. A caller builds the query with a ClientType, either through the
 * constructor or through Builder, and Variables then holds that value and writes it into the
 * request as its raw string. To decode a response, parse hands this query to
 * SimpleOperationResponseParser, which uses the Data.Mapper from responseFieldMapper; that mapper
 * descends through the nested Organization, Config, FileManagerConfig and MimeTypeSetting mappers,
 * each reading fields by index from its own $responseFields table. Every model class has a
 * marshaller that writes its fields back in the same order, and each caches its toString and
 * hashCode in volatile fields after the first call.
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
import com.elravia.telemed.apollo.type.ClientType;
import com.elravia.telemed.apollo.type.UploadingType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetUploadFileSizeLimitQuery implements Query<GetUploadFileSizeLimitQuery.Data, GetUploadFileSizeLimitQuery.Data, GetUploadFileSizeLimitQuery.Variables> {
  /**
   * Operation id returned by operationId(); the body composer reads it from this query instead of
   * from the constant directly.
   */
  public static final String OPERATION_ID = "086a49dd9f998f3d0da1c647a5c534f7747a5276272187da6ac1b0cb07c11cd2";

  /**
   * Minified once, when the class loads. Each field requested here appears under the same name in
   * a $responseFields table below, so a field added here also needs a table entry and a mapper
   * step.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetUploadFileSizeLimit($clientType: ClientType!) {\n"
      + "  organization(clientType:$clientType) {\n"
      + "    __typename\n"
      + "    config {\n"
      + "      __typename\n"
      + "      fileManagerConfig {\n"
      + "        __typename\n"
      + "        fileType\n"
      + "        mimeTypeSettings {\n"
      + "          __typename\n"
      + "          mimeType\n"
      + "          maxSizeBytes\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Shared anonymous constant returned by name(), so every instance reports the same operation
   * name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetUploadFileSizeLimit";
    }
  };

  private final GetUploadFileSizeLimitQuery.Variables variables;

  /**
   * Fails fast on a null clientType, so Variables and its marshaller can read clientType without a
   * null check.
   */
  public GetUploadFileSizeLimitQuery(ClientType clientType) {
    Utils.checkNotNull(clientType, "clientType == null");
    variables = new GetUploadFileSizeLimitQuery.Variables(clientType);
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
  public GetUploadFileSizeLimitQuery.Data wrapData(GetUploadFileSizeLimitQuery.Data data) {
    return data;
  }

  @Override
  public GetUploadFileSizeLimitQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetUploadFileSizeLimitQuery.Data> responseFieldMapper() {
    // Returns a new mapper tree on each call; each mapper builds and keeps its child mappers for
    // its own lifetime.
    return new GetUploadFileSizeLimitQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetUploadFileSizeLimitQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the library reads the response JSON and maps its data
    // through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetUploadFileSizeLimitQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into an okio Buffer, so it can go through the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetUploadFileSizeLimitQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses the library's default scalar adapters; this query reads only strings and ints.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetUploadFileSizeLimitQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, so the default body
    // carries the full query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose the persisted-query and document flags, for example when sending only
    // the operation id.
    return OperationRequestBodyComposer
      .compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable alternative to the constructor; clientType can be set, and replaced, any number of
   * times before build().
   */
  public static final class Builder {
    private ClientType clientType;

    Builder() {
    }

    public Builder clientType(ClientType clientType) {
      this.clientType = clientType;
      return this;
    }

    public GetUploadFileSizeLimitQuery build() {
      // Repeats the constructor's null check, so a Builder with no clientType fails at build() and
      // never sends a query.
      Utils.checkNotNull(clientType, "clientType == null");
      return new GetUploadFileSizeLimitQuery(clientType);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient and ordered by insertion; it holds only one entry, under the key "clientType". The
     * argument map in Data.$responseFields refers to that key by name.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final ClientType clientType;

    Variables(ClientType clientType) {
      this.clientType = clientType;
      this.valueMap.put("clientType", clientType);
    }

    public ClientType clientType() {
      return clientType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers can read the variables but cannot add to them or
      // change them.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sends the enum's rawValue() string, not its Java name. No null guard is needed,
          // because the query constructor rejects a null clientType.
          writer.writeString("clientType", clientType.rawValue());
        }
      };
    }
  }

  public static class Organization {

    /**
     * Indexed by position: the marshaller and the Mapper both use entry 0 for __typename and entry
     * 1 for config. The fourth argument marks config as optional and __typename as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField
        .Condition>emptyList()),
      ResponseField.forObject("config", "config", null, true, Collections
        .<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Config config;

    /**
     * Lazily built caches. Every data field is final, so once a value is cached it never goes
     * stale; two threads that race here build equal values.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Organization(String __typename, Config config) {
      // __typename must be non-null; config may be null, which matches the optional flag on its
      // response field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.config = config;
    }

    public String __typename() {
      return this.__typename;
    }

    public Config config() {
      return this.config;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Organization.this.__typename);
          // A null config is written as a null object and not passed to its marshaller, which
          // would need a non-null instance.
          writer.writeObject($responseFields[1], Organization.this.config != null ? Organization
            .this.config.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Organization{"
          + "__typename=" + __typename + ", "
          + "config=" + config
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Organization) {
        Organization that = (Organization) o;
        // __typename is compared directly because it is never null; config is compared in a
        // null-safe way, so two Organizations with null config are equal.
        return (this.__typename.equals(that.__typename)) && (this.config == null ? that.config ==
          null : this.config.equals(that.config));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiply-then-XOR over each field in order, with int overflow wrapping. For example,
        // with a __typename hash of 0 and a null config: 1*1000003 = 1000003, XOR 0 leaves
        // 1000003, and 1000003*1000003 wraps to -721379959, which XOR 0 leaves as the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (config == null) ? 0 : config.hashCode();
        // The hash is stored before the flag is set; both fields are volatile, so a thread that
        // sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Organization> {
      /**
       * Created once per Organization.Mapper and reused for every config this mapper reads.
       */
      final Config.Mapper configFieldMapper = new Config.Mapper();

      @Override
      public Organization map(ResponseReader reader) {
        // Reads in table order. The required flag on __typename together with the constructor's
        // checkNotNull means a response missing __typename cannot produce an Organization.
        final String __typename = reader.readString($responseFields[0]);
        final Config config = reader.readObject($responseFields[1], new ResponseReader
          .ObjectReader<Config>() {
          @Override
          public Config read(ResponseReader reader) {
            // Hands the nested config object to the shared Config mapper.
            return configFieldMapper.map(reader);
          }
        });
        return new Organization(__typename, config);
      }
    }
  }

  public static class Config {

    /**
     * Same layout rule as Organization: entry 0 is __typename and entry 1 is the optional
     * fileManagerConfig list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField
        .Condition>emptyList()),
      ResponseField.forList("fileManagerConfig", "fileManagerConfig", null, true, Collections
        .<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds one entry per FileManagerConfig returned by the server; it may be null when the field
     * is absent.
     */
    final List<FileManagerConfig> fileManagerConfig;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Config(String __typename, List<FileManagerConfig>
      fileManagerConfig) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fileManagerConfig = fileManagerConfig;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<FileManagerConfig> fileManagerConfig() {
      return this.fileManagerConfig;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Config.this.__typename);
          writer.writeList($responseFields[1], Config.this.fileManagerConfig, new ResponseWriter
            .ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter receives a raw List, which is why the method suppresses unchecked
              // warnings; each item writes itself through its own marshaller.
              for (FileManagerConfig item : (List<FileManagerConfig>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Config{"
          + "__typename=" + __typename + ", "
          + "fileManagerConfig=" + fileManagerConfig
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Config) {
        Config that = (Config) o;
        // Uses List.equals, so the two lists must have the same elements in the same order.
        return (this.__typename.equals(that.__typename)) && (this.fileManagerConfig == null ?
          that.fileManagerConfig == null : this.fileManagerConfig.equals(that.fileManagerConfig));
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
        // List.hashCode depends on element order, so two configs with the same entries in a
        // different order hash differently.
        h ^= (fileManagerConfig == null) ? 0 : fileManagerConfig.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Config> {
      final FileManagerConfig.Mapper fileManagerConfigFieldMapper = new FileManagerConfig.Mapper();

      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the list item by item; each item's object is passed to the single
        // FileManagerConfig mapper this Config mapper holds.
        final List<FileManagerConfig> fileManagerConfig = reader.readList($responseFields[1], new
          ResponseReader.ListReader<FileManagerConfig>() {
          @Override
          public FileManagerConfig read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FileManagerConfig>() {
              @Override
              public FileManagerConfig read(ResponseReader reader) {
                return fileManagerConfigFieldMapper.map(reader);
              }
            });
          }
        });
        return new Config(__typename, fileManagerConfig);
      }
    }
  }

  public static class FileManagerConfig {

    /**
     * fileType is declared as a string field, because the enum travels over the wire as its raw
     * value; entry 2 is the optional mimeTypeSettings list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField
        .Condition>emptyList()),
      ResponseField.forString("fileType", "fileType", null, true, Collections
        .<ResponseField.Condition>emptyList()),
      ResponseField.forList("mimeTypeSettings", "mimeTypeSettings", null, true, Collections
        .<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Converted from the raw string in the Mapper; null when the server sent no fileType.
     */
    final UploadingType fileType;

    final List<MimeTypeSetting> mimeTypeSettings;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FileManagerConfig(String __typename, UploadingType fileType,
      List<MimeTypeSetting> mimeTypeSettings) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fileType = fileType;
      this.mimeTypeSettings = mimeTypeSettings;
    }

    public String __typename() {
      return this.__typename;
    }

    public UploadingType fileType() {
      return this.fileType;
    }

    public List<MimeTypeSetting> mimeTypeSettings() {
      return this.mimeTypeSettings;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], FileManagerConfig.this.__typename);
          // Writes the enum back as rawValue(), mirroring the Mapper, and keeps null as null.
          writer.writeString($responseFields[1], FileManagerConfig.this.fileType != null ?
            FileManagerConfig.this.fileType.rawValue() : null);
          writer.writeList($responseFields[2], FileManagerConfig.this.mimeTypeSettings, new
            ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (MimeTypeSetting item : (List<MimeTypeSetting>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FileManagerConfig{"
          + "__typename=" + __typename + ", "
          + "fileType=" + fileType + ", "
          + "mimeTypeSettings=" + mimeTypeSettings
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FileManagerConfig) {
        FileManagerConfig that = (FileManagerConfig) o;
        // All three fields must match; fileType is compared with equals, and both nullable fields
        // are checked for null first.
        return (this.__typename.equals(that.__typename)) && (this.fileType == null ? that
          .fileType == null : this.fileType.equals(that.fileType))
          && (this.mimeTypeSettings == null ? that.mimeTypeSettings == null : this
          .mimeTypeSettings.equals(that.mimeTypeSettings));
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
        // Same scheme as Organization.hashCode, with one multiply-XOR round per field, in
        // declaration order.
        h ^= (fileType == null) ? 0 : fileType.hashCode();
        h *= 1000003;
        h ^= (mimeTypeSettings == null) ? 0 : mimeTypeSettings.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FileManagerConfig> {
      /**
       * Shared by every item of every mimeTypeSettings list this mapper reads.
       */
      final MimeTypeSetting.Mapper mimeTypeSettingFieldMapper = new MimeTypeSetting.Mapper();

      @Override
      public FileManagerConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final UploadingType fileType;
        // Reads fileType as a plain string first, because the response carries the enum's raw
        // value.
        String value = reader.readString($responseFields[1]);
        // A null raw value stays null and never reaches UploadingType.safeValueOf.
        fileType = value != null ? UploadingType.safeValueOf(value) : null;

        // Same item-by-item pattern as Config.Mapper; the list is read after the two string
        // fields, in table order.
        final List<MimeTypeSetting> mimeTypeSettings = reader.readList($responseFields[2], new
          ResponseReader.ListReader<MimeTypeSetting>() {
          @Override
          public MimeTypeSetting read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MimeTypeSetting>() {
              @Override
              public MimeTypeSetting read(ResponseReader reader) {
                return mimeTypeSettingFieldMapper.map(reader);
              }
            });
          }
        });
        return new FileManagerConfig(__typename, fileType, mimeTypeSettings);
      }
    }
  }

  public static class MimeTypeSetting {

    /**
     * maxSizeBytes is a GraphQL Int, held in a Java Integer, so a limit can be at most 2147483647
     * bytes; both mimeType and maxSizeBytes are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField
        .Condition>emptyList()),
      ResponseField.forString("mimeType", "mimeType", null, true, Collections
        .<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxSizeBytes", "maxSizeBytes", null, true, Collections
        .<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String mimeType;

    /**
     * Boxed so that an absent limit is null rather than 0; callers must check for null before
     * unboxing.
     */
    final Integer maxSizeBytes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MimeTypeSetting(String __typename, String mimeType,
      Integer maxSizeBytes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mimeType = mimeType;
      this.maxSizeBytes = maxSizeBytes;
    }

    public String __typename() {
      return this.__typename;
    }

    public String mimeType() {
      return this.mimeType;
    }

    public Integer maxSizeBytes() {
      return this.maxSizeBytes;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], MimeTypeSetting.this.__typename);
          writer.writeString($responseFields[1], MimeTypeSetting.this.mimeType);
          // Passes the boxed value straight through, so a null limit is written as null.
          writer.writeInt($responseFields[2], MimeTypeSetting.this.maxSizeBytes);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MimeTypeSetting{"
          + "__typename=" + __typename + ", "
          + "mimeType=" + mimeType + ", "
          + "maxSizeBytes=" + maxSizeBytes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MimeTypeSetting) {
        MimeTypeSetting that = (MimeTypeSetting) o;
        // Integer.equals compares values, so two settings with equal limits match even when the
        // boxed instances differ.
        return (this.__typename.equals(that.__typename)) && (this.mimeType == null ? that.mimeType
          == null : this.mimeType.equals(that.mimeType)) && (this.maxSizeBytes == null ? that
          .maxSizeBytes == null : this.maxSizeBytes.equals(that.maxSizeBytes));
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
        h ^= (mimeType == null) ? 0 : mimeType.hashCode();
        h *= 1000003;
        // A null limit adds 0 to the hash, the same as a limit of 0; equals still tells the two
        // cases apart.
        h ^= (maxSizeBytes == null) ? 0 : maxSizeBytes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MimeTypeSetting> {
      @Override
      public MimeTypeSetting map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String mimeType = reader.readString($responseFields[1]);
        // Returns null when the field is absent, so the value is never unboxed here.
        final Integer maxSizeBytes = reader.readInt($responseFields[2]);
        return new MimeTypeSetting(__typename, mimeType, maxSizeBytes);
      }
    }
  }

  public static class Data implements Operation.Data {

    /**
     * The argument map links organization's clientType argument to the operation variable named
     * "clientType", the same key that Variables puts into its valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("organization", "organization", new UnmodifiableMapBuilder<String,
        Object>(1)
        .put("clientType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientType")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Root of the result tree; it may be null, because the field is optional and the constructor
     * does not check it.
     */
    final Organization organization;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Organization organization) {
      this.organization = organization;
    }

    public Organization organization() {
      return this.organization;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null organization is written as a null object, so marshalling a Data with no
          // organization does not fail.
          writer.writeObject($responseFields[0], Data.this.organization != null ? Data.this
            .organization.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "organization=" + organization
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
        // Equality rests only on organization, which is compared in a null-safe way; two Data
        // objects that both lack one are equal.
        return (this.organization == null ? that.organization == null : this.organization.equals
          (that.organization));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null organization, the hash is 1*1000003 XOR 0 = 1000003.
        h ^= (organization == null) ? 0 : organization.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Top of the mapper chain: Data to Organization to Config to FileManagerConfig to
       * MimeTypeSetting, with each level holding its child mapper.
       */
      final Organization.Mapper organizationFieldMapper = new Organization.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Entry point for mapping the response data; the only field read at this level is
        // organization, and its nested object goes to the Organization mapper.
        final Organization organization = reader.readObject($responseFields[0], new
          ResponseReader.ObjectReader<Organization>() {
          @Override
          public Organization read(ResponseReader reader) {
            return organizationFieldMapper.map(reader);
          }
        });
        return new Data(organization);
      }
    }
  }
}
