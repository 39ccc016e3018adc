/*
 * Converts a GraphQL Service object to and from immutable Java values. FRAGMENT_DEFINITION holds
 * the selection text. Each class pairs a $responseFields table with a Mapper that reads a
 * ResponseReader and a marshaller() that writes a ResponseWriter, and both address that table by
 * the same indexes. ServiceFragment.Mapper reads the top-level fields and hands nested objects to
 * the Config, FilesPrerequisitesConfig, ProvidingUnit and PredictiveDialerConfig mappers; Config
 * passes the same reader on to a Fragments mapper that builds a ServiceConfigFragment. Enum values
 * travel as raw strings, parsed with safeValueOf on read and written with rawValue. Every class
 * caches toString and hashCode in volatile fields after first use.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.CancellationMethod;
import com.elravia.telemed.apollo.type.ConversationType;
import com.elravia.telemed.apollo.type.FetchMethod;
import com.elravia.telemed.apollo.type.FilesPrerequisitesModel;
import com.elravia.telemed.apollo.type.ProviderState;

import java.util.Collections;
import java.util.List;

/**
 * Immutable value for one Service result. The constructor rejects a null __typename, config or
 * predictiveDialerConfig, and every other top-level field may be null. marshaller() and the nested
 * Mapper are the two directions of conversion, and equals, hashCode and toString all read the same
 * ten fields.
 */
public class ServiceFragment implements GraphqlFragment {
  /**
   * GraphQL text of the selection. The top-level fields appear in the same order as
   * $responseFields. The config block defers its contents to the ServiceConfigFragment spread,
   * which Config.Fragments reads from the config object itself rather than from a child object.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ServiceFragment on Service {\n"
      + "  __typename\n"
      + "  serviceId\n"
      + "  name\n"
      + "  logo\n"
      + "  description\n"
      + "  conversationTypes\n"
      + "  config {\n"
      + "    __typename\n"
      + "    ...ServiceConfigFragment\n"
      + "  }\n"
      + "  filesPrerequisitesConfig {\n"
      + "    __typename\n"
      + "    enabled\n"
      + "    model\n"
      + "    cancellationEnabled\n"
      + "    cancellationMethod\n"
      + "    attributes {\n"
      + "      __typename\n"
      + "      minimumUploadedFiles\n"
      + "      notificationMessageEn\n"
      + "      notificationMessageHe\n"
      + "    }\n"
      + "  }\n"
      + "  providingUnit {\n"
      + "    __typename\n"
      + "    orgNodeId\n"
      + "    name\n"
      + "    parentId\n"
      + "  }\n"
      + "  predictiveDialerConfig {\n"
      + "    __typename\n"
      + "    enabled\n"
      + "    triggerMethod\n"
      + "    fetchMethod\n"
      + "    providerState\n"
      + "    maxUnansweredVideoCalls\n"
      + "    unansweredVideoCallTimeOut\n"
      + "    maxUnansweredPhoneCalls\n"
      + "    unansweredPhoneCallTimeOut\n"
      + "    waitingRoomMaxWaitTarget\n"
      + "    switchVideoToPhone\n"
      + "  }\n"
      + "}";

  /**
   * Field table shared by marshaller() and Mapper.map, which both address entries by fixed index,
   * so inserting or reordering an entry shifts every later index in both places. The fourth
   * argument marks a field optional; it is false only for __typename, config and
   * predictiveDialerConfig, matching the constructor's null checks.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("serviceId", "serviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("conversationTypes", "conversationTypes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("config", "config", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("filesPrerequisitesConfig", "filesPrerequisitesConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("providingUnit", "providingUnit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("predictiveDialerConfig", "predictiveDialerConfig", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Required GraphQL type name. equals and hashCode call methods on it directly because the
   * constructor refuses null.
   */
  final String __typename;

  final Integer serviceId;

  final String name;

  final String logo;

  final String description;

  /**
   * Null when the response has no value. Elements are ConversationType values that Mapper.map
   * converts from raw strings.
   */
  final List<ConversationType> conversationTypes;

  /**
   * Never null after construction, so marshaller, equals and hashCode dereference it without a
   * check.
   */
  final Config config;

  final FilesPrerequisitesConfig filesPrerequisitesConfig;

  /**
   * Declared with forList in $responseFields, so Mapper.map reads an array and maps each element
   * as a separate ProvidingUnit object.
   */
  final List<ProvidingUnit> providingUnit;

  /**
   * Never null after construction, like config, and dereferenced without checks for the same
   * reason.
   */
  final PredictiveDialerConfig predictiveDialerConfig;

  /**
   * Lazily built toString result, computed once and then returned unchanged. Later changes to a
   * list passed to the constructor are not reflected in it.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized has become true.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is stored. Because both fields are volatile, a thread that reads true here
   * also sees the stored hash. Two threads may both compute the hash on first use, and each writes
   * the value derived from the same fields.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the arguments as given; the two lists are kept by reference, with no copy. Passing null
   * for __typename, config or predictiveDialerConfig fails at construction.
   */
  public ServiceFragment(String __typename, Integer serviceId,
      String name, String logo, String description,
      List<ConversationType> conversationTypes, Config config,
      FilesPrerequisitesConfig filesPrerequisitesConfig,
      List<ProvidingUnit> providingUnit,
      PredictiveDialerConfig predictiveDialerConfig) {
    // Utils.checkNotNull throws with the given message when the value is null. A response lacking
    // a required field therefore fails here, not later in equals or marshaller.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // Optional fields are assigned without checks; null means the response carried no value for
    // that field.
    this.serviceId = serviceId;
    this.name = name;
    this.logo = logo;
    this.description = description;
    this.conversationTypes = conversationTypes;
    this.config = Utils.checkNotNull(config, "config == null");
    this.filesPrerequisitesConfig = filesPrerequisitesConfig;
    this.providingUnit = providingUnit;
    this.predictiveDialerConfig = Utils.checkNotNull(predictiveDialerConfig, "predictiveDialerConfig == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public Integer serviceId() {
    return this.serviceId;
  }

  public String name() {
    return this.name;
  }

  public String logo() {
    return this.logo;
  }

  public String description() {
    return this.description;
  }

  public List<ConversationType> conversationTypes() {
    return this.conversationTypes;
  }

  public Config config() {
    return this.config;
  }

  public FilesPrerequisitesConfig filesPrerequisitesConfig() {
    return this.filesPrerequisitesConfig;
  }

  public List<ProvidingUnit> providingUnit() {
    return this.providingUnit;
  }

  public PredictiveDialerConfig predictiveDialerConfig() {
    return this.predictiveDialerConfig;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Each write pairs a value with its table entry by index. Index 0 here must be the same
        // entry that Mapper.map reads __typename from, and so on for every later index.
        writer.writeString($responseFields[0], ServiceFragment.this.__typename);
        writer.writeInt($responseFields[1], ServiceFragment.this.serviceId);
        writer.writeString($responseFields[2], ServiceFragment.this.name);
        writer.writeString($responseFields[3], ServiceFragment.this.logo);
        writer.writeString($responseFields[4], ServiceFragment.this.description);
        // Hands the writer a callback that receives the list. Each element is cast to
        // ConversationType and written as its raw string, the same form that Mapper.map parses
        // with safeValueOf.
        writer.writeList($responseFields[5], ServiceFragment.this.conversationTypes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString(((ConversationType) item).rawValue());
            }
          }
        });
        // config is non-null by construction, so its marshaller is obtained directly and its
        // fields are written as a nested object.
        writer.writeObject($responseFields[6], ServiceFragment.this.config.marshaller());
        // filesPrerequisitesConfig is optional. When it is null, null is passed in place of a
        // marshaller and no nested object is written.
        writer.writeObject($responseFields[7], ServiceFragment.this.filesPrerequisitesConfig != null ? ServiceFragment.this.filesPrerequisitesConfig.marshaller() : null);
        // Each ProvidingUnit element writes itself as a nested object through its own marshaller.
        writer.writeList($responseFields[8], ServiceFragment.this.providingUnit, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((ProvidingUnit) item).marshaller());
            }
          }
        });
        // Required like config, so it has no null check.
        writer.writeObject($responseFields[9], ServiceFragment.this.predictiveDialerConfig.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ServiceFragment{"
          + "__typename=" + __typename + ", "
          + "serviceId=" + serviceId + ", "
          + "name=" + name + ", "
          + "logo=" + logo + ", "
          + "description=" + description + ", "
          + "conversationTypes=" + conversationTypes + ", "
          + "config=" + config + ", "
          + "filesPrerequisitesConfig=" + filesPrerequisitesConfig + ", "
          + "providingUnit=" + providingUnit + ", "
          + "predictiveDialerConfig=" + predictiveDialerConfig
          + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceFragment) {
      ServiceFragment that = (ServiceFragment) o;
      // __typename, config and predictiveDialerConfig are compared directly because they cannot be
      // null. Each optional field counts as equal when both sides are null or when equals holds.
      // The two lists compare element by element through List.equals.
      return (this.__typename.equals(that.__typename))
       && ((this.serviceId == null) ? (that.serviceId == null) : this.serviceId.equals(that.serviceId))
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.conversationTypes == null) ? (that.conversationTypes == null) : this.conversationTypes.equals(that.conversationTypes))
       && (this.config.equals(that.config))
       && ((this.filesPrerequisitesConfig == null) ? (that.filesPrerequisitesConfig == null) : this.filesPrerequisitesConfig.equals(that.filesPrerequisitesConfig))
       && ((this.providingUnit == null) ? (that.providingUnit == null) : this.providingUnit.equals(that.providingUnit))
       && (this.predictiveDialerConfig.equals(that.predictiveDialerConfig));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed on the first call and reused on later calls.
    if (!$hashCodeMemoized) {
      // Starting from 1, each field multiplies the running value by 1000003 and XORs in that
      // field's hash, or 0 for null; int overflow wraps silently. The first step gives 1 * 1000003
      // = 1000003, which is then XORed with the hash of __typename.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (serviceId == null) ? 0 : serviceId.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (logo == null) ? 0 : logo.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (conversationTypes == null) ? 0 : conversationTypes.hashCode();
      h *= 1000003;
      h ^= config.hashCode();
      h *= 1000003;
      h ^= (filesPrerequisitesConfig == null) ? 0 : filesPrerequisitesConfig.hashCode();
      h *= 1000003;
      h ^= (providingUnit == null) ? 0 : providingUnit.hashCode();
      h *= 1000003;
      h ^= predictiveDialerConfig.hashCode();
      // The hash is stored before the flag is set. With the flag set first, another thread could
      // read true and return the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns a ResponseReader positioned on a Service object into a ServiceFragment. The four nested
   * mappers are created once per Mapper and reused on every map call.
   */
  public static final class Mapper implements ResponseFieldMapper<ServiceFragment> {
    final Config.Mapper configFieldMapper = new Config.Mapper();

    final FilesPrerequisitesConfig.Mapper filesPrerequisitesConfigFieldMapper = new FilesPrerequisitesConfig.Mapper();

    final ProvidingUnit.Mapper providingUnitFieldMapper = new ProvidingUnit.Mapper();

    final PredictiveDialerConfig.Mapper predictiveDialerConfigFieldMapper = new PredictiveDialerConfig.Mapper();

    @Override
    public ServiceFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final Integer serviceId = reader.readInt($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final String logo = reader.readString($responseFields[3]);
      final String description = reader.readString($responseFields[4]);
      // The list reader is called once per element, and each raw string becomes a ConversationType
      // through safeValueOf.
      final List<ConversationType> conversationTypes = reader.readList($responseFields[5], new ResponseReader.ListReader<ConversationType>() {
        @Override
        public ConversationType read(ResponseReader.ListItemReader listItemReader) {
          return ConversationType.safeValueOf(listItemReader.readString());
        }
      });
      // The nested reader is scoped to the config object. configFieldMapper reads its __typename
      // and then the fragment fields from that same scope.
      final Config config = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Config>() {
        @Override
        public Config read(ResponseReader reader) {
          return configFieldMapper.map(reader);
        }
      });
      final FilesPrerequisitesConfig filesPrerequisitesConfig = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<FilesPrerequisitesConfig>() {
        @Override
        public FilesPrerequisitesConfig read(ResponseReader reader) {
          return filesPrerequisitesConfigFieldMapper.map(reader);
        }
      });
      // Two levels of callback: the ListReader visits each array element, and readObject then
      // opens that element as an object for providingUnitFieldMapper.
      final List<ProvidingUnit> providingUnit = reader.readList($responseFields[8], new ResponseReader.ListReader<ProvidingUnit>() {
        @Override
        public ProvidingUnit read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ProvidingUnit>() {
            @Override
            public ProvidingUnit read(ResponseReader reader) {
              return providingUnitFieldMapper.map(reader);
            }
          });
        }
      });
      // predictiveDialerConfig is mapped the same way as config. If the response has no such
      // object, the constructor call below fails on its null check.
      final PredictiveDialerConfig predictiveDialerConfig = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<PredictiveDialerConfig>() {
        @Override
        public PredictiveDialerConfig read(ResponseReader reader) {
          return predictiveDialerConfigFieldMapper.map(reader);
        }
      });
      // Arguments must follow the constructor's parameter order. name, logo and description are
      // all Strings, so swapping two of them would compile and silently mix up their values.
      return new ServiceFragment(__typename, serviceId, name, logo, description, conversationTypes, config, filesPrerequisitesConfig, providingUnit, predictiveDialerConfig);
    }
  }

  /**
   * Wrapper for the config object. It holds only __typename and a Fragments holder, and the
   * ServiceConfigFragment data sits in the same response object as __typename rather than in a
   * child object.
   */
  public static class Config {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null. Holds the ServiceConfigFragment read from the same object as __typename.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Config(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragments marshaller write into the same writer, so the
     * fragment's fields land beside __typename in one flat object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A Fragments marshaller is obtained on each marshal call; it writes the
          // ServiceConfigFragment through writeFragment.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Config{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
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
        // Compares without null checks because the constructor guarantees both fields. Equality of
        // config reduces to __typename plus the ServiceConfigFragment's own equals.
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads config: __typename first, then the Fragments mapper on the same reader, so both values
     * come from the one config object.
     */
    public static final class Mapper implements ResponseFieldMapper<Config> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // There is no readObject call here. The reader is not narrowed, which is how the fragment
        // spread shares the object's fields.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Config(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread inside config. Its constructor refuses a null
     * ServiceConfigFragment, so every Config carries one.
     */
    public static class Fragments {
      final ServiceConfigFragment serviceConfigFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ServiceConfigFragment serviceConfigFragment) {
        this.serviceConfigFragment = Utils.checkNotNull(serviceConfigFragment, "serviceConfigFragment == null");
      }

      public ServiceConfigFragment serviceConfigFragment() {
        return this.serviceConfigFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its fields into the current
            // object instead of opening a nested one.
            final ResponseFieldMarshaller $serviceConfigFragmentMarshaller = serviceConfigFragment.marshaller();
            writer.writeFragment($serviceConfigFragmentMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "serviceConfigFragment=" + serviceConfigFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.serviceConfigFragment.equals(that.serviceConfigFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // With one field, the hash is 1000003 XOR the fragment's hash. For a fragment hash of 7
          // that is 0xF4243 ^ 0x7 = 0xF4244, which is 1000004.
          int h = 1;
          h *= 1000003;
          h ^= serviceConfigFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The field entry passed to readFragment below. It is built with forFragment and carries
         * an empty condition list.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ServiceConfigFragment.Mapper serviceConfigFragmentFieldMapper = new ServiceConfigFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback delegates to the ServiceConfigFragment mapper. A null result here makes
          // the Fragments constructor throw.
          final ServiceConfigFragment serviceConfigFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ServiceConfigFragment>() {
            @Override
            public ServiceConfigFragment read(ResponseReader reader) {
              return serviceConfigFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(serviceConfigFragment);
        }
      }
    }
  }

  /**
   * Optional block on Service about file prerequisites. Only __typename is required, and its two
   * enum fields travel as raw strings.
   */
  public static class FilesPrerequisitesConfig {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("model", "model", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("cancellationEnabled", "cancellationEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("cancellationMethod", "cancellationMethod", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("attributes", "attributes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean enabled;

    /**
     * Null when the response has no model. Otherwise it holds the value produced by
     * FilesPrerequisitesModel.safeValueOf.
     */
    final FilesPrerequisitesModel model;

    final Boolean cancellationEnabled;

    final CancellationMethod cancellationMethod;

    final Attributes attributes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FilesPrerequisitesConfig(String __typename, Boolean enabled,
        FilesPrerequisitesModel model, Boolean cancellationEnabled,
        CancellationMethod cancellationMethod, Attributes attributes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enabled = enabled;
      this.model = model;
      this.cancellationEnabled = cancellationEnabled;
      this.cancellationMethod = cancellationMethod;
      this.attributes = attributes;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean enabled() {
      return this.enabled;
    }

    public FilesPrerequisitesModel model() {
      return this.model;
    }

    public Boolean cancellationEnabled() {
      return this.cancellationEnabled;
    }

    public CancellationMethod cancellationMethod() {
      return this.cancellationMethod;
    }

    public Attributes attributes() {
      return this.attributes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], enabled);
          // Enum fields are written back as rawValue strings. A null enum writes null instead of
          // calling rawValue on it.
          writer.writeString($responseFields[2], model != null ? model.rawValue() : null);
          writer.writeBoolean($responseFields[3], cancellationEnabled);
          writer.writeString($responseFields[4], cancellationMethod != null ? cancellationMethod.rawValue() : null);
          // attributes is optional and is written as a nested object only when it is present.
          writer.writeObject($responseFields[5], attributes != null ? attributes.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FilesPrerequisitesConfig{"
          + "__typename=" + __typename + ", "
          + "enabled=" + enabled + ", "
          + "model=" + model + ", "
          + "cancellationEnabled=" + cancellationEnabled + ", "
          + "cancellationMethod=" + cancellationMethod + ", "
          + "attributes=" + attributes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FilesPrerequisitesConfig) {
        FilesPrerequisitesConfig that = (FilesPrerequisitesConfig) o;
        return (this.__typename.equals(that.__typename))
         && ((this.enabled == null) ? (that.enabled == null) : this.enabled.equals(that.enabled))
         && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
         && ((this.cancellationEnabled == null) ? (that.cancellationEnabled == null) : this.cancellationEnabled.equals(that.cancellationEnabled))
         && ((this.cancellationMethod == null) ? (that.cancellationMethod == null) : this.cancellationMethod.equals(that.cancellationMethod))
         && ((this.attributes == null) ? (that.attributes == null) : this.attributes.equals(that.attributes));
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
        h ^= (enabled == null) ? 0 : enabled.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (cancellationEnabled == null) ? 0 : cancellationEnabled.hashCode();
        h *= 1000003;
        h ^= (cancellationMethod == null) ? 0 : cancellationMethod.hashCode();
        h *= 1000003;
        h ^= (attributes == null) ? 0 : attributes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six fields in table order. The attributes mapper is created once per Mapper and
     * reused.
     */
    public static final class Mapper implements ResponseFieldMapper<FilesPrerequisitesConfig> {
      final Attributes.Mapper attributesFieldMapper = new Attributes.Mapper();

      @Override
      public FilesPrerequisitesConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean enabled = reader.readBoolean($responseFields[1]);
        // model is read as a plain string and converted to an enum only when the result is built
        // below.
        final String model = reader.readString($responseFields[2]);
        final Boolean cancellationEnabled = reader.readBoolean($responseFields[3]);
        final String cancellationMethod = reader.readString($responseFields[4]);
        final Attributes attributes = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Attributes>() {
          @Override
          public Attributes read(ResponseReader reader) {
            return attributesFieldMapper.map(reader);
          }
        });
        // Each enum conversion is guarded, so safeValueOf only receives a non-null string and a
        // missing value stays null.
        return new FilesPrerequisitesConfig(__typename, enabled,
           model != null ? FilesPrerequisitesModel.safeValueOf(model) : null, cancellationEnabled,
           cancellationMethod != null ? CancellationMethod.safeValueOf(cancellationMethod) : null, attributes);
      }
    }
  }

  /**
   * Optional child of FilesPrerequisitesConfig holding an upload minimum and two message strings.
   * Every field except __typename may be null.
   */
  public static class Attributes {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("minimumUploadedFiles", "minimumUploadedFiles", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("notificationMessageEn", "notificationMessageEn", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("notificationMessageHe", "notificationMessageHe", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer minimumUploadedFiles;

    /**
     * Deprecated, but still read by Mapper, written by marshaller and included in equals, hashCode
     * and toString, so removing it changes all of those.
     */
    @Deprecated
    final String notificationMessageEn;

    @Deprecated
    final String notificationMessageHe;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Attributes(String __typename, Integer minimumUploadedFiles,
        @Deprecated String notificationMessageEn,
        @Deprecated String notificationMessageHe) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.minimumUploadedFiles = minimumUploadedFiles;
      this.notificationMessageEn = notificationMessageEn;
      this.notificationMessageHe = notificationMessageHe;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer minimumUploadedFiles() {
      return this.minimumUploadedFiles;
    }

    @Deprecated
    public String notificationMessageEn() {
      return this.notificationMessageEn;
    }

    @Deprecated
    public String notificationMessageHe() {
      return this.notificationMessageHe;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt takes the boxed Integer, so a null minimumUploadedFiles is passed through as
          // null.
          writer.writeInt($responseFields[1], minimumUploadedFiles);
          writer.writeString($responseFields[2], notificationMessageEn);
          writer.writeString($responseFields[3], notificationMessageHe);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Attributes{"
          + "__typename=" + __typename + ", "
          + "minimumUploadedFiles=" + minimumUploadedFiles + ", "
          + "notificationMessageEn=" + notificationMessageEn + ", "
          + "notificationMessageHe=" + notificationMessageHe
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Attributes) {
        Attributes that = (Attributes) o;
        return (this.__typename.equals(that.__typename))
         && ((this.minimumUploadedFiles == null) ? (that.minimumUploadedFiles == null) : this.minimumUploadedFiles.equals(that.minimumUploadedFiles))
         && ((this.notificationMessageEn == null) ? (that.notificationMessageEn == null) : this.notificationMessageEn.equals(that.notificationMessageEn))
         && ((this.notificationMessageHe == null) ? (that.notificationMessageHe == null) : this.notificationMessageHe.equals(that.notificationMessageHe));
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
        // Integer.hashCode is the value itself, so a minimumUploadedFiles of 3 XORs in 3 and a
        // null adds 0. A value of 0 and a null thus add the same term at this step, while equals
        // still tells them apart.
        h ^= (minimumUploadedFiles == null) ? 0 : minimumUploadedFiles.hashCode();
        h *= 1000003;
        h ^= (notificationMessageEn == null) ? 0 : notificationMessageEn.hashCode();
        h *= 1000003;
        h ^= (notificationMessageHe == null) ? 0 : notificationMessageHe.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in table order. There are no nested objects, so no child mappers are
     * needed.
     */
    public static final class Mapper implements ResponseFieldMapper<Attributes> {
      @Override
      public Attributes map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer minimumUploadedFiles = reader.readInt($responseFields[1]);
        final String notificationMessageEn = reader.readString($responseFields[2]);
        final String notificationMessageHe = reader.readString($responseFields[3]);
        return new Attributes(__typename, minimumUploadedFiles, notificationMessageEn, notificationMessageHe);
      }
    }
  }

  /**
   * One element of the providingUnit list: a node id, a name and a parent id, each optional except
   * __typename.
   */
  public static class ProvidingUnit {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("orgNodeId", "orgNodeId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("parentId", "parentId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer orgNodeId;

    final String name;

    final Integer parentId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the values as given. orgNodeId and parentId are boxed so that null can stand for a
     * missing value.
     */
    public ProvidingUnit(String __typename, Integer orgNodeId,
        String name, Integer parentId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orgNodeId = orgNodeId;
      this.name = name;
      this.parentId = parentId;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer orgNodeId() {
      return this.orgNodeId;
    }

    public String name() {
      return this.name;
    }

    public Integer parentId() {
      return this.parentId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the four fields in the same index order that Mapper.map reads them. Each list
          // element becomes its own object.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], orgNodeId);
          writer.writeString($responseFields[2], name);
          writer.writeInt($responseFields[3], parentId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProvidingUnit{"
          + "__typename=" + __typename + ", "
          + "orgNodeId=" + orgNodeId + ", "
          + "name=" + name + ", "
          + "parentId=" + parentId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProvidingUnit) {
        ProvidingUnit that = (ProvidingUnit) o;
        // Two units are equal when __typename matches and each optional field is null on both
        // sides or equal. List.equals on ServiceFragment.providingUnit relies on this for each
        // element.
        return (this.__typename.equals(that.__typename))
         && ((this.orgNodeId == null) ? (that.orgNodeId == null) : this.orgNodeId.equals(that.orgNodeId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.parentId == null) ? (that.parentId == null) : this.parentId.equals(that.parentId));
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
        h ^= (orgNodeId == null) ? 0 : orgNodeId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (parentId == null) ? 0 : parentId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ProvidingUnit> {
      @Override
      public ProvidingUnit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer orgNodeId = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Integer parentId = reader.readInt($responseFields[3]);
        return new ProvidingUnit(__typename, orgNodeId, name, parentId);
      }
    }
  }

  /**
   * Required block on Service with dialer settings: two Booleans, one String, two enums and five
   * Integers, all nullable except __typename.
   */
  public static class PredictiveDialerConfig {
    /**
     * Eleven entries, addressed by indexes 0 to 10 in both marshaller and Mapper.map;
     * switchVideoToPhone is last, at index 10.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("triggerMethod", "triggerMethod", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("fetchMethod", "fetchMethod", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("providerState", "providerState", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("maxUnansweredVideoCalls", "maxUnansweredVideoCalls", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("unansweredVideoCallTimeOut", "unansweredVideoCallTimeOut", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("maxUnansweredPhoneCalls", "maxUnansweredPhoneCalls", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("unansweredPhoneCallTimeOut", "unansweredPhoneCallTimeOut", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("waitingRoomMaxWaitTarget", "waitingRoomMaxWaitTarget", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("switchVideoToPhone", "switchVideoToPhone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean enabled;

    /**
     * Kept as a plain String, unlike fetchMethod and providerState, so it is read and written
     * without any enum conversion.
     */
    final String triggerMethod;

    /**
     * Null when the response has no value. Otherwise Mapper.map converts the raw string with
     * FetchMethod.safeValueOf.
     */
    final FetchMethod fetchMethod;

    final ProviderState providerState;

    final Integer maxUnansweredVideoCalls;

    final Integer unansweredVideoCallTimeOut;

    final Integer maxUnansweredPhoneCalls;

    final Integer unansweredPhoneCallTimeOut;

    final Integer waitingRoomMaxWaitTarget;

    final Boolean switchVideoToPhone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PredictiveDialerConfig(String __typename, Boolean enabled,
        String triggerMethod, FetchMethod fetchMethod,
        ProviderState providerState, Integer maxUnansweredVideoCalls,
        Integer unansweredVideoCallTimeOut, Integer maxUnansweredPhoneCalls,
        Integer unansweredPhoneCallTimeOut, Integer waitingRoomMaxWaitTarget,
        Boolean switchVideoToPhone) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enabled = enabled;
      this.triggerMethod = triggerMethod;
      this.fetchMethod = fetchMethod;
      this.providerState = providerState;
      this.maxUnansweredVideoCalls = maxUnansweredVideoCalls;
      this.unansweredVideoCallTimeOut = unansweredVideoCallTimeOut;
      this.maxUnansweredPhoneCalls = maxUnansweredPhoneCalls;
      this.unansweredPhoneCallTimeOut = unansweredPhoneCallTimeOut;
      this.waitingRoomMaxWaitTarget = waitingRoomMaxWaitTarget;
      this.switchVideoToPhone = switchVideoToPhone;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean enabled() {
      return this.enabled;
    }

    public String triggerMethod() {
      return this.triggerMethod;
    }

    public FetchMethod fetchMethod() {
      return this.fetchMethod;
    }

    public ProviderState providerState() {
      return this.providerState;
    }

    public Integer maxUnansweredVideoCalls() {
      return this.maxUnansweredVideoCalls;
    }

    public Integer unansweredVideoCallTimeOut() {
      return this.unansweredVideoCallTimeOut;
    }

    public Integer maxUnansweredPhoneCalls() {
      return this.maxUnansweredPhoneCalls;
    }

    public Integer unansweredPhoneCallTimeOut() {
      return this.unansweredPhoneCallTimeOut;
    }

    public Integer waitingRoomMaxWaitTarget() {
      return this.waitingRoomMaxWaitTarget;
    }

    public Boolean switchVideoToPhone() {
      return this.switchVideoToPhone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], enabled);
          writer.writeString($responseFields[2], triggerMethod);
          // Both enum fields are written as rawValue strings when set and as null otherwise.
          // triggerMethod on the line above is passed through unchanged.
          writer.writeString($responseFields[3], fetchMethod != null ? fetchMethod.rawValue() : null);
          writer.writeString($responseFields[4], providerState != null ? providerState.rawValue() : null);
          writer.writeInt($responseFields[5], maxUnansweredVideoCalls);
          writer.writeInt($responseFields[6], unansweredVideoCallTimeOut);
          writer.writeInt($responseFields[7], maxUnansweredPhoneCalls);
          writer.writeInt($responseFields[8], unansweredPhoneCallTimeOut);
          writer.writeInt($responseFields[9], waitingRoomMaxWaitTarget);
          writer.writeBoolean($responseFields[10], switchVideoToPhone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PredictiveDialerConfig{"
          + "__typename=" + __typename + ", "
          + "enabled=" + enabled + ", "
          + "triggerMethod=" + triggerMethod + ", "
          + "fetchMethod=" + fetchMethod + ", "
          + "providerState=" + providerState + ", "
          + "maxUnansweredVideoCalls=" + maxUnansweredVideoCalls + ", "
          + "unansweredVideoCallTimeOut=" + unansweredVideoCallTimeOut + ", "
          + "maxUnansweredPhoneCalls=" + maxUnansweredPhoneCalls + ", "
          + "unansweredPhoneCallTimeOut=" + unansweredPhoneCallTimeOut + ", "
          + "waitingRoomMaxWaitTarget=" + waitingRoomMaxWaitTarget + ", "
          + "switchVideoToPhone=" + switchVideoToPhone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PredictiveDialerConfig) {
        PredictiveDialerConfig that = (PredictiveDialerConfig) o;
        // Every field except __typename uses the null-safe pattern, so two configs that both lack
        // a setting still compare equal on that setting.
        return (this.__typename.equals(that.__typename))
         && ((this.enabled == null) ? (that.enabled == null) : this.enabled.equals(that.enabled))
         && ((this.triggerMethod == null) ? (that.triggerMethod == null) : this.triggerMethod.equals(that.triggerMethod))
         && ((this.fetchMethod == null) ? (that.fetchMethod == null) : this.fetchMethod.equals(that.fetchMethod))
         && ((this.providerState == null) ? (that.providerState == null) : this.providerState.equals(that.providerState))
         && ((this.maxUnansweredVideoCalls == null) ? (that.maxUnansweredVideoCalls == null) : this.maxUnansweredVideoCalls.equals(that.maxUnansweredVideoCalls))
         && ((this.unansweredVideoCallTimeOut == null) ? (that.unansweredVideoCallTimeOut == null) : this.unansweredVideoCallTimeOut.equals(that.unansweredVideoCallTimeOut))
         && ((this.maxUnansweredPhoneCalls == null) ? (that.maxUnansweredPhoneCalls == null) : this.maxUnansweredPhoneCalls.equals(that.maxUnansweredPhoneCalls))
         && ((this.unansweredPhoneCallTimeOut == null) ? (that.unansweredPhoneCallTimeOut == null) : this.unansweredPhoneCallTimeOut.equals(that.unansweredPhoneCallTimeOut))
         && ((this.waitingRoomMaxWaitTarget == null) ? (that.waitingRoomMaxWaitTarget == null) : this.waitingRoomMaxWaitTarget.equals(that.waitingRoomMaxWaitTarget))
         && ((this.switchVideoToPhone == null) ? (that.switchVideoToPhone == null) : this.switchVideoToPhone.equals(that.switchVideoToPhone));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so enabled contributes one of
        // those numbers, or 0 when it is null.
        h ^= (enabled == null) ? 0 : enabled.hashCode();
        h *= 1000003;
        h ^= (triggerMethod == null) ? 0 : triggerMethod.hashCode();
        h *= 1000003;
        h ^= (fetchMethod == null) ? 0 : fetchMethod.hashCode();
        h *= 1000003;
        h ^= (providerState == null) ? 0 : providerState.hashCode();
        h *= 1000003;
        h ^= (maxUnansweredVideoCalls == null) ? 0 : maxUnansweredVideoCalls.hashCode();
        h *= 1000003;
        h ^= (unansweredVideoCallTimeOut == null) ? 0 : unansweredVideoCallTimeOut.hashCode();
        h *= 1000003;
        h ^= (maxUnansweredPhoneCalls == null) ? 0 : maxUnansweredPhoneCalls.hashCode();
        h *= 1000003;
        h ^= (unansweredPhoneCallTimeOut == null) ? 0 : unansweredPhoneCallTimeOut.hashCode();
        h *= 1000003;
        h ^= (waitingRoomMaxWaitTarget == null) ? 0 : waitingRoomMaxWaitTarget.hashCode();
        h *= 1000003;
        h ^= (switchVideoToPhone == null) ? 0 : switchVideoToPhone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PredictiveDialerConfig> {
      @Override
      public PredictiveDialerConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean enabled = reader.readBoolean($responseFields[1]);
        final String triggerMethod = reader.readString($responseFields[2]);
        // fetchMethod and providerState are read as strings here and converted only when non-null,
        // in the constructor call below.
        final String fetchMethod = reader.readString($responseFields[3]);
        final String providerState = reader.readString($responseFields[4]);
        final Integer maxUnansweredVideoCalls = reader.readInt($responseFields[5]);
        final Integer unansweredVideoCallTimeOut = reader.readInt($responseFields[6]);
        final Integer maxUnansweredPhoneCalls = reader.readInt($responseFields[7]);
        final Integer unansweredPhoneCallTimeOut = reader.readInt($responseFields[8]);
        final Integer waitingRoomMaxWaitTarget = reader.readInt($responseFields[9]);
        final Boolean switchVideoToPhone = reader.readBoolean($responseFields[10]);
        // Arguments follow the constructor's parameter order. The five Integer limits sit next to
        // one another, so swapping two of them would compile and silently assign the wrong limit.
        return new PredictiveDialerConfig(__typename, enabled, triggerMethod, fetchMethod != null ? FetchMethod.safeValueOf(fetchMethod) : null, providerState != null ? ProviderState.safeValueOf(providerState) : null, maxUnansweredVideoCalls, unansweredVideoCallTimeOut, maxUnansweredPhoneCalls, unansweredPhoneCallTimeOut, waitingRoomMaxWaitTarget, switchVideoToPhone);
      }
    }
  }
}
