/*
 * Holds the typed result of a GraphQL fragment that selects an organization's id, name and nested
 * configuration, and converts it to and from the Apollo response format. The nested configuration
 * covers terms-and-conditions settings and per-file-type MIME size limits. Each class pairs a
 * static $responseFields table with a Mapper, which reads a ResponseReader into a new instance,
 * and a marshaller(), which writes the instance back through a ResponseWriter; both walk that
 * table by index. Parsing flows top-down: OrganizationFragment.Mapper hands the config object to
 * Config.Mapper, which hands generalConfig and each fileManagerConfig list item to their own
 * mappers, down to MimeTypeSetting. Fields are final, and only the toString and hashCode caches
 * are set after construction.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.UploadingType;

import java.util.Collections;
import java.util.List;

/**
 * Top-level value object for the fragment; its nested static classes mirror the nesting of the
 * selection in FRAGMENT_DEFINITION, one class per selected object type.
 */
public class OrganizationFragment implements GraphqlFragment {
  /**
   * Field descriptors in the order the Mapper reads and the marshaller writes them, so index 0 is
   * always __typename; the fourth argument marks optional fields, and only __typename is passed
   * false here, matching the non-null check in the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("orgId", "orgId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("config", "config", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL text of the fragment; every field selected here must have a matching descriptor and
   * accessor below, or responses will not map onto these classes.
   */
  public static final String FRAGMENT_DEFINITION = "fragment OrganizationFragment on Organization {\n"
      + "  __typename\n"
      + "  orgId\n"
      + "  name\n"
      + "  config {\n"
      + "    __typename\n"
      + "    generalConfig {\n"
      + "      __typename\n"
      + "      hasTermsAndConditions\n"
      + "      termsAndConditions\n"
      + "    }\n"
      + "    fileManagerConfig {\n"
      + "      __typename\n"
      + "      fileType\n"
      + "      mimeTypeSettings {\n"
      + "        __typename\n"
      + "        mimeType\n"
      + "        maxSizeBytes\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Always non-null once constructed, which lets equals and hashCode call methods on it without a
   * null guard.
   */
  final String __typename;

  final Integer orgId;

  final String name;

  final Config config;

  /**
   * Lazily built by toString; volatile so a value cached by one thread is seen by others, and
   * transient so it is never serialized with the object.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separate flag rather than testing $hashCode for zero, so a hash that really computes to 0 is
   * still cached and not recomputed on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Rejects a null __typename through Utils.checkNotNull with the given message; the other three
   * arguments may be null because their descriptors are optional.
   */
  public OrganizationFragment(String __typename, Integer orgId, String name, Config config) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.orgId = orgId;
    this.name = name;
    this.config = config;
  }

  public String __typename() {
    return this.__typename;
  }

  public Integer orgId() {
    return this.orgId;
  }

  public String name() {
    return this.name;
  }

  public Config config() {
    return this.config;
  }

  /**
   * Returns a new marshaller on each call; it reads this instance's final fields, so writing it
   * twice produces the same output.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], orgId);
        writer.writeString($responseFields[2], name);
        // A null config is written as a null object instead of calling marshaller() on it, which
        // would throw a NullPointerException.
        writer.writeObject($responseFields[3], config != null ? config.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both see null and build the string; since the fields are final, both build
    // the same text and either write is fine.
    if ($toString == null) {
      $toString = "OrganizationFragment{"
        + "__typename=" + __typename + ", "
        + "orgId=" + orgId + ", "
        + "name=" + name + ", "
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
    // The instanceof check also returns false for null, so no separate null test is needed.
    if (o instanceof OrganizationFragment) {
      OrganizationFragment that = (OrganizationFragment) o;
      // Each nullable field compares equal when both sides are null, or when the left is non-null
      // and equals the right.
      return this.__typename.equals(that.__typename)
       && (this.orgId == null ? that.orgId == null : this.orgId.equals(that.orgId))
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.config == null ? that.config == null : this.config.equals(that.config));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and XORs in the field's hash, with
    // null contributing 0; int multiplication wraps on overflow. For example, with orgId 7 the
    // second step XORs in 7, since Integer.hashCode returns the value itself.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (orgId == null) ? 0 : this.orgId.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : this.name.hashCode();
      h *= 1000003;
      h ^= (config == null) ? 0 : this.config.hashCode();
      // The hash is stored before the flag is set; because both are volatile, a thread that reads
      // the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds the organization's config object: general settings plus a list of file-manager entries.
   */
  public static class Config {
    /**
     * fileManagerConfig is described with forList, so it is read and written as an array of
     * objects and not as a single object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("generalConfig", "generalConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fileManagerConfig", "fileManagerConfig", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final GeneralConfig generalConfig;

    /**
     * May be null when the response omits the list; the list reference is stored as given.
     */
    final List<FileManagerConfig> fileManagerConfig;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Config(String __typename, GeneralConfig generalConfig, List<FileManagerConfig> fileManagerConfig) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.generalConfig = generalConfig;
      this.fileManagerConfig = fileManagerConfig;
    }

    public String __typename() {
      return this.__typename;
    }

    public GeneralConfig generalConfig() {
      return this.generalConfig;
    }

    public List<FileManagerConfig> fileManagerConfig() {
      return this.fileManagerConfig;
    }

    /**
     * Writes __typename, then generalConfig as a nested object, then the file-manager list, in the
     * order of $responseFields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], generalConfig != null ? generalConfig.marshaller() : null);
          // The ListWriter is called with the list items and turns each into a nested object write
          // through that item's own marshaller.
          writer.writeList($responseFields[2], fileManagerConfig, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // The raw List is cast item by item, so every element must be a non-null
                // FileManagerConfig or this line throws.
                listItemWriter.writeObject(((FileManagerConfig) item).marshaller());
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
          + "generalConfig=" + generalConfig + ", "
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
        return this.__typename.equals(that.__typename)
         && (this.generalConfig == null ? that.generalConfig == null : this.generalConfig.equals(that.generalConfig))
         && (this.fileManagerConfig == null ? that.fileManagerConfig == null : this.fileManagerConfig.equals(that.fileManagerConfig));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (generalConfig == null) ? 0 : this.generalConfig.hashCode();
        h *= 1000003;
        h ^= (fileManagerConfig == null) ? 0 : this.fileManagerConfig.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per nested type as a field, so a single Config.Mapper reuses the same
     * child mappers for every object and list item it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Config> {
      final GeneralConfig.Mapper generalConfigFieldMapper = new GeneralConfig.Mapper();

      final FileManagerConfig.Mapper fileManagerConfigFieldMapper = new FileManagerConfig.Mapper();

      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject gives the ObjectReader a reader scoped to the generalConfig object, and the
        // child mapper reads that object's own fields through it.
        final GeneralConfig generalConfig = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GeneralConfig>() {
          @Override
          public GeneralConfig read(ResponseReader reader) {
            return generalConfigFieldMapper.map(reader);
          }
        });
        // The ListReader's read is called for each element; each element is an object, so it goes
        // through readObject and then the FileManagerConfig mapper.
        final List<FileManagerConfig> fileManagerConfig = reader.readList($responseFields[2], new ResponseReader.ListReader<FileManagerConfig>() {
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
        // Built only after all three reads, so a missing __typename fails here in the constructor
        // and not during reading.
        return new Config(__typename, generalConfig, fileManagerConfig);
      }
    }
  }

  /**
   * Holds whether the organization has terms and conditions, and their text.
   */
  public static class GeneralConfig {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasTermsAndConditions", "hasTermsAndConditions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("termsAndConditions", "termsAndConditions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A Boolean rather than a boolean, so an absent value stays null instead of becoming false; in
     * hashCode TRUE contributes 1231, FALSE 1237 and null 0, keeping the three states apart.
     */
    final Boolean hasTermsAndConditions;

    final String termsAndConditions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GeneralConfig(String __typename, Boolean hasTermsAndConditions, String termsAndConditions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasTermsAndConditions = hasTermsAndConditions;
      this.termsAndConditions = termsAndConditions;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean hasTermsAndConditions() {
      return this.hasTermsAndConditions;
    }

    public String termsAndConditions() {
      return this.termsAndConditions;
    }

    /**
     * Scalar-only marshaller: writes the three fields in table order with no nested objects or
     * lists.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasTermsAndConditions);
          writer.writeString($responseFields[2], termsAndConditions);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GeneralConfig{"
          + "__typename=" + __typename + ", "
          + "hasTermsAndConditions=" + hasTermsAndConditions + ", "
          + "termsAndConditions=" + termsAndConditions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GeneralConfig) {
        GeneralConfig that = (GeneralConfig) o;
        return this.__typename.equals(that.__typename)
         && (this.hasTermsAndConditions == null ? that.hasTermsAndConditions == null : this.hasTermsAndConditions.equals(that.hasTermsAndConditions))
         && (this.termsAndConditions == null ? that.termsAndConditions == null : this.termsAndConditions.equals(that.termsAndConditions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (hasTermsAndConditions == null) ? 0 : this.hasTermsAndConditions.hashCode();
        h *= 1000003;
        h ^= (termsAndConditions == null) ? 0 : this.termsAndConditions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GeneralConfig> {
      @Override
      public GeneralConfig map(ResponseReader reader) {
        // Reads the three scalars in descriptor order and passes them straight to the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean hasTermsAndConditions = reader.readBoolean($responseFields[1]);
        final String termsAndConditions = reader.readString($responseFields[2]);
        return new GeneralConfig(__typename, hasTermsAndConditions, termsAndConditions);
      }
    }
  }

  /**
   * One entry of the file-manager list: a file type plus the MIME settings allowed for it.
   */
  public static class FileManagerConfig {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fileType", "fileType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mimeTypeSettings", "mimeTypeSettings", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Carried as the UploadingType enum in memory but sent on the wire as a string, as the
     * forString descriptor at index 1 shows.
     */
    final UploadingType fileType;

    final List<MimeTypeSetting> mimeTypeSettings;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FileManagerConfig(String __typename, UploadingType fileType, List<MimeTypeSetting> mimeTypeSettings) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum's rawValue() string, or null when no file type is set, so it reads
          // back through the string path in the Mapper.
          writer.writeString($responseFields[1], fileType != null ? fileType.rawValue() : null);
          writer.writeList($responseFields[2], mimeTypeSettings, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((MimeTypeSetting) item).marshaller());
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
        return this.__typename.equals(that.__typename)
         && (this.fileType == null ? that.fileType == null : this.fileType.equals(that.fileType))
         && (this.mimeTypeSettings == null ? that.mimeTypeSettings == null : this.mimeTypeSettings.equals(that.mimeTypeSettings));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (fileType == null) ? 0 : this.fileType.hashCode();
        h *= 1000003;
        h ^= (mimeTypeSettings == null) ? 0 : this.mimeTypeSettings.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FileManagerConfig> {
      final MimeTypeSetting.Mapper mimeTypeSettingFieldMapper = new MimeTypeSetting.Mapper();

      @Override
      public FileManagerConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final UploadingType fileType;
        // Read as a plain string first, because the descriptor is a string field and not an enum
        // field.
        final String fileTypeValue = reader.readString($responseFields[1]);
        // A null string stays null without calling safeValueOf; otherwise the string is handed to
        // UploadingType.safeValueOf for conversion.
        fileType = fileTypeValue != null ? UploadingType.safeValueOf(fileTypeValue) : null;
        // Same list pattern as in Config.Mapper: each element is read as an object and mapped by
        // the reused MimeTypeSetting mapper.
        final List<MimeTypeSetting> mimeTypeSettings = reader.readList($responseFields[2], new ResponseReader.ListReader<MimeTypeSetting>() {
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

  /**
   * Innermost level of the selection: one MIME type and its size limit in bytes for a file type.
   */
  public static class MimeTypeSetting {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mimeType", "mimeType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxSizeBytes", "maxSizeBytes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String mimeType;

    /**
     * An Integer, so the limit is capped by the GraphQL Int range, and null means no value was
     * present rather than a limit of zero.
     */
    final Integer maxSizeBytes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MimeTypeSetting(String __typename, String mimeType, Integer maxSizeBytes) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], mimeType);
          // writeInt takes the boxed Integer, so a null limit is written as null and not as 0.
          writer.writeInt($responseFields[2], maxSizeBytes);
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
        return this.__typename.equals(that.__typename)
         && (this.mimeType == null ? that.mimeType == null : this.mimeType.equals(that.mimeType))
         && (this.maxSizeBytes == null ? that.maxSizeBytes == null : this.maxSizeBytes.equals(that.maxSizeBytes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (mimeType == null) ? 0 : this.mimeType.hashCode();
        h *= 1000003;
        h ^= (maxSizeBytes == null) ? 0 : this.maxSizeBytes.hashCode();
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
        // readInt yields an Integer; a missing or null field leaves maxSizeBytes null.
        final Integer maxSizeBytes = reader.readInt($responseFields[2]);
        return new MimeTypeSetting(__typename, mimeType, maxSizeBytes);
      }
    }
  }

  /**
   * Entry point for parsing a response into the fragment; it owns the Config mapper that in turn
   * owns the deeper mappers.
   */
  public static final class Mapper implements ResponseFieldMapper<OrganizationFragment> {
    final Config.Mapper configFieldMapper = new Config.Mapper();

    @Override
    public OrganizationFragment map(ResponseReader reader) {
      // Reads the scalars first, in descriptor order, before descending into the nested config
      // object.
      final String __typename = reader.readString($responseFields[0]);
      final Integer orgId = reader.readInt($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      // Delegates to the reused configFieldMapper through a scoped reader; what reaches the
      // constructor for an absent config is whatever readObject returns.
      final Config config = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Config>() {
        @Override
        public Config read(ResponseReader reader) {
          return configFieldMapper.map(reader);
        }
      });
      // Construction enforces the single rule of a non-null __typename; all other values pass
      // through unchanged.
      return new OrganizationFragment(__typename, orgId, name, config);
    }
  }
}
