/*
 * Builds the GraphQL request that fetches an organization's settings for one ClientType, and turns
 * the JSON reply back into immutable value objects. The caller supplies the ClientType through the
 * constructor or through Builder. Variables holds it and writes it into the request as the
 * clientType variable. When a reply is parsed, Data.Mapper reads the organization object and hands
 * it to Organization.Mapper, which hands config to Config.Mapper, which in turn uses
 * GeneralConfig.Mapper and AppointmentConfig.Mapper. Each level reads its fields in the order of
 * its own $responseFields array, and each marshaller writes the same tree back out in that same
 * order.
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
import com.elravia.telemed.apollo.type.PatientEmail;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Get organization settings
 */
public final class GetOrganizationSettingsQuery implements Query<GetOrganizationSettingsQuery.Data, GetOrganizationSettingsQuery.Data, GetOrganizationSettingsQuery.Variables> {
  /**
   * Constant identifier for this operation, returned by operationId(). It does not depend on the
   * ClientType passed in, so every instance of the query shares it. The request composer can use
   * it when composeRequestBody is called with its persisted-query flags.
   */
  public static final String OPERATION_ID = "f0d76263da1a3de54d1b95cdf8e490bb1f657f2cf9946e79036d67a2988e0824";

  /**
   * The query text is minified once, at class load. Its selections must stay in step with the
   * $responseFields arrays and Mapper classes below. A field added here but not there is fetched
   * by the server but never read into the objects.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetOrganizationSettings($clientType: ClientType!) {\n"
        + "  organization(clientType:$clientType) {\n"
        + "    __typename\n"
        + "    config {\n"
        + "      __typename\n"
        + "      generalConfig {\n"
        + "        __typename\n"
        + "        hasTermsAndConditions\n"
        + "        termsAndConditions\n"
        + "        overdueAppointmentReminderTime\n"
        + "        redirectPatientToNearestAppointment\n"
        + "        isMyAccountFeatureEnabled\n"
        + "        patientEmail\n"
        + "      }\n"
        + "      appointmentConfig {\n"
        + "        __typename\n"
        + "        hideTimeInChat\n"
        + "        hideArchive\n"
        + "        maxSummaryLength\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name the library uses to identify the operation. It is one shared anonymous instance that
   * returns a fixed string.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "GetOrganizationSettings";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final GetOrganizationSettingsQuery.Variables variables;

  /**
   * Rejects a null clientType up front. This lets Variables.marshaller call clientType.rawValue()
   * later without a null check of its own.
   */
  public GetOrganizationSettingsQuery(ClientType clientType) {
    Utils.checkNotNull(clientType, "clientType == null");
    variables = new GetOrganizationSettingsQuery.Variables(clientType);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetOrganizationSettingsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetOrganizationSettingsQuery.Data> responseFieldMapper() {
    // Each call builds a fresh mapper tree rooted at Data.Mapper. The parser uses that tree to
    // build Data from the reply.
    return new GetOrganizationSettingsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetOrganizationSettingsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The stream and byte overloads all end here. The library parser reads the JSON and builds
    // Data through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetOrganizationSettingsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so byte input takes the
    // same parsing path as stream input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetOrganizationSettingsQuery.Data> parse(
      final BufferedSource source) throws IOException {
    // Overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetOrganizationSettingsQuery.Data> parse(
      final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The fixed flags false and true mean no automatic persisted query, and the full document text
    // is included. A body built here always carries QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // This overload lets the caller choose both flags, for example to send a body without the
    // document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetOrganizationSettingsQuery.Data wrapData(GetOrganizationSettingsQuery.Data data) {
    // Data is returned unchanged because the query uses Data both as its raw data type and as its
    // wrapped data type.
    return data;
  }

  /**
   * Holds the one query variable in two places. The field clientType serves marshaller(), and the
   * map entry under "clientType" serves valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. The map is transient, so Java serialization leaves it
     * out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final ClientType clientType;

    Variables(ClientType clientType) {
      this.clientType = clientType;
      // The key must match the $clientType variable in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields, or the argument would not resolve.
      this.valueMap.put("clientType", clientType);
    }

    public ClientType clientType() {
      return clientType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value's rawValue() string, not the Java constant name, under the same key
          // the document declares.
          writer.writeString("clientType", clientType.rawValue());
        }
      };
    }
  }

  /**
   * Holds the query response data
   */
  public static class Data implements Operation.Data {
    /**
     * One field, organization, marked optional so the reply may hold null there. Its clientType
     * argument is a reference to the query variable, described by the kind "Variable" and
     * variableName "clientType", not a literal value. Index 0 is used by both Mapper and
     * marshaller.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("organization", "organization", new UnmodifiableMapBuilder<String, Object>(1)
          .put("clientType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientType")
          .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no organization. Every use below checks for that case.
     */
    final Organization organization;

    /**
     * Caches the result of toString(). All fields are final and the nested objects also never
     * change after construction, so the cached text stays correct.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value. Without it, an object whose real
     * hash is 0 would be recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Organization organization) {
      this.organization = organization;
    }

    /**
     * Organization Settings
     */
    public Organization organization() {
      return organization;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null organization is written as a null object rather than skipped, so the output
          // keeps the field's key.
          writer.writeObject(Data.$responseFields[0], Data.this.organization != null ? Data.this.organization.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once. The results are identical, so the race only
      // costs extra work.
      if ($toString == null) {
        $toString = "Data{" +
            "organization=" + organization +
            "}";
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
        // Null-safe comparison: two Data objects that both have a null organization are equal.
        return ((this.organization == null) ? (that.organization == null) : this.organization.equals(that.organization));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hashing each field into h with a 1000003 multiplier before it keeps field order
      // significant. Equal objects get equal hashes because the same fields feed equals().
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: when organization is null, h becomes 1 × 1000003 = 1000003, and XOR with
        // 0 leaves it at 1000003.
        h *= 1000003;
        h ^= (organization == null) ? 0 : organization.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is stored. Both are volatile, so a thread that sees true
        // also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The child mapper is created once per Data.Mapper and reused for every organization it
       * reads.
       */
      final Organization.Mapper organizationFieldMapper = new Organization.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the nested organization object and passes it to
        // Organization.Mapper.
        final Organization organization = reader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<Organization>() {
          @Override
          public Organization read(ResponseReader reader) {
            return organizationFieldMapper.map(reader);
          }
        });
        return new Data(organization);
      }
    }
  }

  /**
   * Organization Settings
   */
  public static class Organization {
    /**
     * __typename is marked not optional and config optional. Index 0 and index 1 are shared by
     * Mapper.map and marshaller, so reordering this array changes which field each index means.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("config", "config", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Config config;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Organization(String __typename, Config config) {
      // A null __typename is rejected here. That lets equals and hashCode call __typename methods
      // directly, while config, which may be null, gets null-safe handling.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.config = config;
    }

    public String __typename() {
      return this.__typename;
    }

    public Config config() {
      return this.config;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null config is written as a null object, mirroring how the mapper can produce one.
          writer.writeObject($responseFields[1], config != null ? config.marshaller() : null);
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
        // __typename is compared directly because the constructor guarantees it is non-null.
        return this.__typename.equals(that.__typename)
         && ((this.config == null) ? (that.config == null) : this.config.equals(that.config));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same scheme as Data.hashCode, over two fields: h = (1 × 1000003) ^ typename hash, then h
        // × 1000003 ^ config hash, with 0 for a null config.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (config == null) ? 0 : config.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Organization> {
      final Config.Mapper configFieldMapper = new Config.Mapper();

      @Override
      public Organization map(ResponseReader reader) {
        // Reads follow the array order: __typename first, then the nested config object.
        final String __typename = reader.readString($responseFields[0]);
        final Config config = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Config>() {
          @Override
          public Config read(ResponseReader reader) {
            return configFieldMapper.map(reader);
          }
        });
        return new Organization(__typename, config);
      }
    }
  }

  public static class Config {
    /**
     * Three fields. __typename is required, and both nested configuration objects are optional, so
     * either may be null independently.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("generalConfig", "generalConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("appointmentConfig", "appointmentConfig", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final GeneralConfig generalConfig;

    final AppointmentConfig appointmentConfig;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Config(String __typename, GeneralConfig generalConfig,
        AppointmentConfig appointmentConfig) {
      // Only __typename is checked. generalConfig and appointmentConfig are stored as given, null
      // included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.generalConfig = generalConfig;
      this.appointmentConfig = appointmentConfig;
    }

    public String __typename() {
      return this.__typename;
    }

    public GeneralConfig generalConfig() {
      return this.generalConfig;
    }

    /**
     * Appointment Configuration
     */
    public AppointmentConfig appointmentConfig() {
      return this.appointmentConfig;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], generalConfig != null ? generalConfig.marshaller() : null);
          // Writes the three fields in array order, turning a null child into a null object.
          writer.writeObject($responseFields[2], appointmentConfig != null ? appointmentConfig.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Config{"
          + "__typename=" + __typename + ", "
          + "generalConfig=" + generalConfig + ", "
          + "appointmentConfig=" + appointmentConfig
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
        // Each child is compared null-safely, so a pair of nulls counts as equal and a null never
        // equals a non-null.
        return this.__typename.equals(that.__typename)
         && ((this.generalConfig == null) ? (that.generalConfig == null) : this.generalConfig.equals(that.generalConfig))
         && ((this.appointmentConfig == null) ? (that.appointmentConfig == null) : this.appointmentConfig.equals(that.appointmentConfig));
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
        h ^= (generalConfig == null) ? 0 : generalConfig.hashCode();
        h *= 1000003;
        h ^= (appointmentConfig == null) ? 0 : appointmentConfig.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Config> {
      /**
       * Both child mappers are built once per Config.Mapper and reused for every config it reads.
       */
      final GeneralConfig.Mapper generalConfigFieldMapper = new GeneralConfig.Mapper();

      final AppointmentConfig.Mapper appointmentConfigFieldMapper = new AppointmentConfig.Mapper();

      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested generalConfig object is handed to GeneralConfig.Mapper through a scoped
        // reader.
        final GeneralConfig generalConfig = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GeneralConfig>() {
          @Override
          public GeneralConfig read(ResponseReader reader) {
            return generalConfigFieldMapper.map(reader);
          }
        });
        // The nested appointmentConfig object is handed to AppointmentConfig.Mapper the same way.
        final AppointmentConfig appointmentConfig = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<AppointmentConfig>() {
          @Override
          public AppointmentConfig read(ResponseReader reader) {
            return appointmentConfigFieldMapper.map(reader);
          }
        });
        return new Config(__typename, generalConfig, appointmentConfig);
      }
    }
  }

  public static class GeneralConfig {
    /**
     * Seven fields, read and written by index. __typename and patientEmail are marked not
     * optional; the other five are optional. overdueAppointmentReminderTime is declared as a
     * double, so it arrives as a Double, not a whole number.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("hasTermsAndConditions", "hasTermsAndConditions", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("termsAndConditions", "termsAndConditions", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("overdueAppointmentReminderTime", "overdueAppointmentReminderTime", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("redirectPatientToNearestAppointment", "redirectPatientToNearestAppointment", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isMyAccountFeatureEnabled", "isMyAccountFeatureEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("patientEmail", "patientEmail", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean hasTermsAndConditions;

    final String termsAndConditions;

    /**
     * A boxed Double, so a missing value stays null instead of becoming 0.0.
     */
    final Double overdueAppointmentReminderTime;

    final Boolean redirectPatientToNearestAppointment;

    final Boolean isMyAccountFeatureEnabled;

    /**
     * Held as the PatientEmail type, not as the string sent in the reply. The string form is
     * restored with rawValue() when marshalling.
     */
    final PatientEmail patientEmail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GeneralConfig(String __typename, Boolean hasTermsAndConditions,
        String termsAndConditions, Double overdueAppointmentReminderTime,
        Boolean redirectPatientToNearestAppointment,
        Boolean isMyAccountFeatureEnabled, PatientEmail patientEmail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasTermsAndConditions = hasTermsAndConditions;
      this.termsAndConditions = termsAndConditions;
      this.overdueAppointmentReminderTime = overdueAppointmentReminderTime;
      this.redirectPatientToNearestAppointment = redirectPatientToNearestAppointment;
      this.isMyAccountFeatureEnabled = isMyAccountFeatureEnabled;
      // patientEmail is checked like __typename, so a GeneralConfig can exist only with a
      // PatientEmail value.
      this.patientEmail = Utils.checkNotNull(patientEmail, "patientEmail == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Does the organization have terms and conditions?
     */
    public Boolean hasTermsAndConditions() {
      return this.hasTermsAndConditions;
    }

    /**
     * Terms and conditions of the organization
     */
    public String termsAndConditions() {
      return this.termsAndConditions;
    }

    /**
     * Reminder time of overdue appointments
     */
    public Double overdueAppointmentReminderTime() {
      return this.overdueAppointmentReminderTime;
    }

    /**
     * Are patients redirected to the nearest appointment?
     */
    public Boolean redirectPatientToNearestAppointment() {
      return this.redirectPatientToNearestAppointment;
    }

    /**
     * Is my account feature enabled?
     */
    public Boolean isMyAccountFeatureEnabled() {
      return this.isMyAccountFeatureEnabled;
    }

    public PatientEmail patientEmail() {
      return this.patientEmail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasTermsAndConditions);
          writer.writeString($responseFields[2], termsAndConditions);
          writer.writeDouble($responseFields[3], overdueAppointmentReminderTime);
          writer.writeBoolean($responseFields[4], redirectPatientToNearestAppointment);
          writer.writeBoolean($responseFields[5], isMyAccountFeatureEnabled);
          // Converts back to the raw string because the field is declared with forString.
          writer.writeString($responseFields[6], patientEmail.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GeneralConfig{"
          + "__typename=" + __typename + ", "
          + "hasTermsAndConditions=" + hasTermsAndConditions + ", "
          + "termsAndConditions=" + termsAndConditions + ", "
          + "overdueAppointmentReminderTime=" + overdueAppointmentReminderTime + ", "
          + "redirectPatientToNearestAppointment=" + redirectPatientToNearestAppointment + ", "
          + "isMyAccountFeatureEnabled=" + isMyAccountFeatureEnabled + ", "
          + "patientEmail=" + patientEmail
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
        // __typename and patientEmail are compared directly since both are non-null. The five
        // optional fields use null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.hasTermsAndConditions == null) ? (that.hasTermsAndConditions == null) : this.hasTermsAndConditions.equals(that.hasTermsAndConditions))
         && ((this.termsAndConditions == null) ? (that.termsAndConditions == null) : this.termsAndConditions.equals(that.termsAndConditions))
         && ((this.overdueAppointmentReminderTime == null) ? (that.overdueAppointmentReminderTime == null) : this.overdueAppointmentReminderTime.equals(that.overdueAppointmentReminderTime))
         && ((this.redirectPatientToNearestAppointment == null) ? (that.redirectPatientToNearestAppointment == null) : this.redirectPatientToNearestAppointment.equals(that.redirectPatientToNearestAppointment))
         && ((this.isMyAccountFeatureEnabled == null) ? (that.isMyAccountFeatureEnabled == null) : this.isMyAccountFeatureEnabled.equals(that.isMyAccountFeatureEnabled))
         && this.patientEmail.equals(that.patientEmail);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven rounds of multiply by 1000003 then XOR, one per field in declaration order, with 0
      // standing in for any null optional field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hasTermsAndConditions == null) ? 0 : hasTermsAndConditions.hashCode();
        h *= 1000003;
        h ^= (termsAndConditions == null) ? 0 : termsAndConditions.hashCode();
        h *= 1000003;
        h ^= (overdueAppointmentReminderTime == null) ? 0 : overdueAppointmentReminderTime.hashCode();
        h *= 1000003;
        h ^= (redirectPatientToNearestAppointment == null) ? 0 : redirectPatientToNearestAppointment.hashCode();
        h *= 1000003;
        h ^= (isMyAccountFeatureEnabled == null) ? 0 : isMyAccountFeatureEnabled.hashCode();
        h *= 1000003;
        h ^= patientEmail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GeneralConfig> {
      @Override
      public GeneralConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean hasTermsAndConditions = reader.readBoolean($responseFields[1]);
        final String termsAndConditions = reader.readString($responseFields[2]);
        final Double overdueAppointmentReminderTime = reader.readDouble($responseFields[3]);
        final Boolean redirectPatientToNearestAppointment = reader.readBoolean($responseFields[4]);
        final Boolean isMyAccountFeatureEnabled = reader.readBoolean($responseFields[5]);
        // patientEmail is first read as a plain string and converted only when building the
        // object.
        final String patientEmail = reader.readString($responseFields[6]);
        // A non-null string goes through PatientEmail.safeValueOf. A null string becomes a null
        // PatientEmail, which the constructor's checkNotNull then rejects.
        return new GeneralConfig(__typename, hasTermsAndConditions, termsAndConditions, overdueAppointmentReminderTime, redirectPatientToNearestAppointment, isMyAccountFeatureEnabled, patientEmail != null ? PatientEmail.safeValueOf(patientEmail) : null);
      }
    }
  }

  /**
   * Appointment Configuration
   */
  public static class AppointmentConfig {
    /**
     * Four fields. maxSummaryLength is marked not optional and read as an int, while the two flags
     * are optional Booleans.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("hideTimeInChat", "hideTimeInChat", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("hideArchive", "hideArchive", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("maxSummaryLength", "maxSummaryLength", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean hideTimeInChat;

    final Boolean hideArchive;

    /**
     * A primitive int, so it has no null state. equals compares it with == and hashCode XORs it in
     * directly.
     */
    final int maxSummaryLength;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AppointmentConfig(String __typename, Boolean hideTimeInChat,
        Boolean hideArchive, int maxSummaryLength) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hideTimeInChat = hideTimeInChat;
      this.hideArchive = hideArchive;
      // Stored as given. The constructor does no range check, so zero or negative lengths pass
      // through.
      this.maxSummaryLength = maxSummaryLength;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Hide times in chats
     */
    public Boolean hideTimeInChat() {
      return this.hideTimeInChat;
    }

    /**
     * Hide the archive
     */
    public Boolean hideArchive() {
      return this.hideArchive;
    }

    /**
     * Maximum summary length
     */
    public int maxSummaryLength() {
      return this.maxSummaryLength;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hideTimeInChat);
          writer.writeBoolean($responseFields[2], hideArchive);
          // Written with writeInt to match the forInt declaration at index 3.
          writer.writeInt($responseFields[3], maxSummaryLength);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AppointmentConfig{"
          + "__typename=" + __typename + ", "
          + "hideTimeInChat=" + hideTimeInChat + ", "
          + "hideArchive=" + hideArchive + ", "
          + "maxSummaryLength=" + maxSummaryLength
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppointmentConfig) {
        AppointmentConfig that = (AppointmentConfig) o;
        return this.__typename.equals(that.__typename)
         && ((this.hideTimeInChat == null) ? (that.hideTimeInChat == null) : this.hideTimeInChat.equals(that.hideTimeInChat))
         && ((this.hideArchive == null) ? (that.hideArchive == null) : this.hideArchive.equals(that.hideArchive))
         && this.maxSummaryLength == that.maxSummaryLength;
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
        h ^= (hideTimeInChat == null) ? 0 : hideTimeInChat.hashCode();
        h *= 1000003;
        h ^= (hideArchive == null) ? 0 : hideArchive.hashCode();
        h *= 1000003;
        // XOR with the int itself. For example, a maxSummaryLength of 0 leaves h unchanged after
        // the multiply, and 1 flips only its lowest bit.
        h ^= maxSummaryLength;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AppointmentConfig> {
      @Override
      public AppointmentConfig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean hideTimeInChat = reader.readBoolean($responseFields[1]);
        final Boolean hideArchive = reader.readBoolean($responseFields[2]);
        // The value read is unboxed into the primitive field before the object is built.
        final int maxSummaryLength = reader.readInt($responseFields[3]);
        return new AppointmentConfig(__typename, hideTimeInChat, hideArchive, maxSummaryLength);
      }
    }
  }

  /**
   * An alternative to the constructor that lets clientType be set in a chained call. Setting it
   * more than once keeps the last value.
   */
  public static final class Builder {
    /**
     * Stays null until clientType(...) is called, and build() requires it to be set.
     */
    private ClientType clientType;

    Builder() {
    }

    public Builder clientType(ClientType clientType) {
      this.clientType = clientType;
      return this;
    }

    public GetOrganizationSettingsQuery build() {
      // Fails at build time if clientType was never set, before any query object exists.
      Utils.checkNotNull(clientType, "clientType == null");
      return new GetOrganizationSettingsQuery(clientType);
    }
  }
}
