/*
 * Defines one GraphQL mutation that takes a single appointment id, asks the server to run
 * removeAppointmentProvider on it, and reads back the full appointment through
 * AppointmentFragment. A caller builds the operation either through the constructor or through
 * Builder, and either way ends up with an immutable Variables holding the id. The Apollo runtime
 * then calls composeRequestBody, which sends the query document and those variables. On the way
 * back, parse hands the response to Data.Mapper, which reads the one top-level object via
 * RemoveAppointmentProvider.Mapper and Fragments.Mapper into nested value objects. Those objects
 * cache their toString and hashCode after the first call.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.elravia.telemed.apollo.fragment.AppointmentFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can hand back its
 * argument unchanged.
 */
public final class RemoveAppointmentProviderMutation implements Mutation<RemoveAppointmentProviderMutation.Data, RemoveAppointmentProviderMutation.Data, RemoveAppointmentProviderMutation.Variables> {
  /**
   * Returned as is by operationId(), and used as the operation's identifier by the request
   * composer when it builds the body.
   */
  public static final String OPERATION_ID = "c358e31a098ae2ebd7e6b7e804a5629b2facee57500b9faa194ba5b3b4e9f078";

  /**
   * Built once when the class loads. It holds the mutation plus every fragment it references,
   * directly or through other fragments. GraphQL rejects a document that spreads a fragment it
   * does not define, so a fragment definition must stay here as long as any selection spreads it.
   * The field list in AppointmentFragment must also agree with what AppointmentFragment.Mapper
   * reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RemoveAppointmentProvider($appointmentId: String!) {\n"
        + "  removeAppointmentProvider(appointmentId: $appointmentId) {\n"
        + "    __typename\n"
        + "    ...AppointmentFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment AppointmentFragment on AppointmentType {\n"
        + "  __typename\n"
        + "  appointmentId\n"
        + "  externalId\n"
        + "  status\n"
        + "  subject {\n"
        + "    __typename\n"
        + "    ...SubjectFragment\n"
        + "  }\n"
        + "  participants {\n"
        + "    __typename\n"
        + "    ...ParticipantFragment\n"
        + "  }\n"
        + "  allowedConversationTypes\n"
        + "  conversations {\n"
        + "    __typename\n"
        + "    ...ConversationFragment\n"
        + "  }\n"
        + "  attributes {\n"
        + "    __typename\n"
        + "    fetchedBy\n"
        + "    fetchedTimestamp\n"
        + "  }\n"
        + "  serviceConfigSnapshot {\n"
        + "    __typename\n"
        + "    summaryTemplate\n"
        + "    prescriptionTemplate\n"
        + "  }\n"
        + "  attachments {\n"
        + "    __typename\n"
        + "    ...FileMetaDataFragment\n"
        + "  }\n"
        + "  schedules {\n"
        + "    __typename\n"
        + "    ...ScheduleFragment\n"
        + "  }\n"
        + "  summaries {\n"
        + "    __typename\n"
        + "    ...SummaryFragment\n"
        + "  }\n"
        + "  prescriptions {\n"
        + "    __typename\n"
        + "    ...PrescriptionFragment\n"
        + "  }\n"
        + "  service {\n"
        + "    __typename\n"
        + "    ...ServiceFragment\n"
        + "  }\n"
        + "  permissions {\n"
        + "    __typename\n"
        + "    ...PermissionFragment\n"
        + "  }\n"
        + "  completedTimestamp\n"
        + "  version\n"
        + "  chatRoomId\n"
        + "  statusChangedTimestamp\n"
        + "  priority\n"
        + "  createdTimestamp\n"
        + "  reopenedTimestamp\n"
        + "  filePrerequisiteStatus\n"
        + "  group {\n"
        + "    __typename\n"
        + "    ...AppointmentGroupFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment SubjectFragment on AppointmentSubject {\n"
        + "  __typename\n"
        + "  subjectId\n"
        + "  user {\n"
        + "    __typename\n"
        + "    ...UserFragment\n"
        + "  }\n"
        + "  externalUserDto {\n"
        + "    __typename\n"
        + "    ...ExternalUserDtoFragment\n"
        + "  }\n"
        + "  description\n"
        + "}\n"
        + "fragment UserFragment on User {\n"
        + "  __typename\n"
        + "  userId\n"
        + "  type\n"
        + "  profile {\n"
        + "    __typename\n"
        + "    phoneNumber\n"
        + "    SIPPhoneNumber\n"
        + "    additionalPhoneNumber\n"
        + "    firstName\n"
        + "    middleName\n"
        + "    lastName\n"
        + "    dateOfBirth\n"
        + "    email\n"
        + "    avatar\n"
        + "    externalId\n"
        + "    isVerified\n"
        + "    isTosAccepted\n"
        + "    isIdEligible\n"
        + "    title\n"
        + "    gender\n"
        + "    changePasswordRequired\n"
        + "    address\n"
        + "    description\n"
        + "  }\n"
        + "}\n"
        + "fragment ExternalUserDtoFragment on ExternalUser {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  gender\n"
        + "}\n"
        + "fragment ParticipantFragment on Participant {\n"
        + "  __typename\n"
        + "  user {\n"
        + "    __typename\n"
        + "    ...UserFragment\n"
        + "  }\n"
        + "  participantType\n"
        + "  userAvailability {\n"
        + "    __typename\n"
        + "    status\n"
        + "    reason\n"
        + "  }\n"
        + "}\n"
        + "fragment ConversationFragment on Conversation {\n"
        + "  __typename\n"
        + "  conversationId\n"
        + "  createdBy\n"
        + "  type\n"
        + "  start\n"
        + "  end\n"
        + "  participants {\n"
        + "    __typename\n"
        + "    user {\n"
        + "      __typename\n"
        + "      ...UserFragment\n"
        + "    }\n"
        + "    participantType\n"
        + "    userAvailability {\n"
        + "      __typename\n"
        + "      status\n"
        + "      reason\n"
        + "    }\n"
        + "  }\n"
        + "  status\n"
        + "  statusHistory {\n"
        + "    __typename\n"
        + "    status\n"
        + "    createdAt\n"
        + "  }\n"
        + "  call {\n"
        + "    __typename\n"
        + "    callDeadLineTimestamp\n"
        + "    callerName\n"
        + "  }\n"
        + "  initiator\n"
        + "}\n"
        + "fragment FileMetaDataFragment on FileMetaData {\n"
        + "  __typename\n"
        + "  metaDataId\n"
        + "  mimeType\n"
        + "  name\n"
        + "  thumbnail\n"
        + "  downloadRoute\n"
        + "  size\n"
        + "  comment\n"
        + "  status\n"
        + "}\n"
        + "fragment ScheduleFragment on ScheduleType {\n"
        + "  __typename\n"
        + "  startTime\n"
        + "  endTime\n"
        + "  status\n"
        + "}\n"
        + "fragment SummaryFragment on Summary {\n"
        + "  __typename\n"
        + "  summaryId\n"
        + "  authorId\n"
        + "  description\n"
        + "  referral\n"
        + "  vitals {\n"
        + "    __typename\n"
        + "    ...VitalsFragment\n"
        + "  }\n"
        + "  anamnesis {\n"
        + "    __typename\n"
        + "    ...AnamnesisFragment\n"
        + "  }\n"
        + "  rash {\n"
        + "    __typename\n"
        + "    ...RashFragment\n"
        + "  }\n"
        + "  diagnostics {\n"
        + "    __typename\n"
        + "    ...DiagnosticFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment VitalsFragment on Vitals {\n"
        + "  __typename\n"
        + "  height\n"
        + "  weight\n"
        + "  fever\n"
        + "  bloodPressure\n"
        + "  pulse\n"
        + "  other\n"
        + "  allergy\n"
        + "  additionalSensitivity\n"
        + "}\n"
        + "fragment AnamnesisFragment on Anamnesis {\n"
        + "  __typename\n"
        + "  backgroundDiseases\n"
        + "  previousHospitalizations\n"
        + "  generalState\n"
        + "  consultReasonsAndGeneralComplaints\n"
        + "}\n"
        + "fragment RashFragment on Rash {\n"
        + "  __typename\n"
        + "  affectedBodyArea\n"
        + "  mainAffectedAreas\n"
        + "  mainPrimaryLesions\n"
        + "  secondaryLesions\n"
        + "  notes\n"
        + "}\n"
        + "fragment DiagnosticFragment on Diagnostic {\n"
        + "  __typename\n"
        + "  description\n"
        + "  note\n"
        + "}\n"
        + "fragment PrescriptionFragment on Prescription {\n"
        + "  __typename\n"
        + "  id\n"
        + "  drug {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "  }\n"
        + "  drugName\n"
        + "  dose\n"
        + "  medicationFrequency\n"
        + "  frequency\n"
        + "  frequencyUnit\n"
        + "  duration\n"
        + "  durationUnit\n"
        + "  comment\n"
        + "  status\n"
        + "}\n"
        + "fragment ServiceFragment on Service {\n"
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
        + "}\n"
        + "fragment ServiceConfigFragment on ServiceConfig {\n"
        + "  __typename\n"
        + "  summaryEnabled\n"
        + "  summaryRequired\n"
        + "  prescriptionsEnabled\n"
        + "  providerSelectionType\n"
        + "  fixedAppointmentTimeslot\n"
        + "  appointmentTimeSlot\n"
        + "  conversationDuration\n"
        + "  subjectsEnabled\n"
        + "  subjectsRequired\n"
        + "  subjectsRequireIdentifiedUsers\n"
        + "  videoRecordingEnabled\n"
        + "  audioRecordingEnabled\n"
        + "  fileUploadsEnabled\n"
        + "  selfServiceEnabled\n"
        + "  customerAvailabilityEnabled\n"
        + "  providerAvailabilityEnabled\n"
        + "  queueEnforcementType\n"
        + "  queueType\n"
        + "  forceCloseAppointmentEnabled\n"
        + "  conversationTypeSelectionEnabled\n"
        + "  multiParticipantCallEnabled\n"
        + "}\n"
        + "fragment PermissionFragment on Permission {\n"
        + "  __typename\n"
        + "  orgNodeId\n"
        + "  roleResources {\n"
        + "    __typename\n"
        + "    resourceCode\n"
        + "    create\n"
        + "    read\n"
        + "    update\n"
        + "    delete\n"
        + "    assign\n"
        + "  }\n"
        + "}\n"
        + "fragment AppointmentGroupFragment on AppointmentGroup {\n"
        + "  __typename\n"
        + "  groupId\n"
        + "  currentAppointmentId\n"
        + "  appointments {\n"
        + "    __typename\n"
        + "    ...AppointmentGroupPartialFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment AppointmentGroupPartialFragment on AppointmentGroupPartial {\n"
        + "  __typename\n"
        + "  appointmentId\n"
        + "  subject {\n"
        + "    __typename\n"
        + "    ...SubjectFragment\n"
        + "  }\n"
        + "  status\n"
        + "  version\n"
        + "  groupPosition\n"
        + "}"
  );

  /**
   * The returned name must equal the operation name written in QUERY_DOCUMENT ("mutation
   * RemoveAppointmentProvider").
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RemoveAppointmentProvider";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance every
   * time it is called.
   */
  private final RemoveAppointmentProviderMutation.Variables variables;

  /**
   * A null id fails here, before any Variables exist, so Variables never needs to check its own
   * argument.
   */
  public RemoveAppointmentProviderMutation(@NotNull String appointmentId) {
    Utils.checkNotNull(appointmentId, "appointmentId == null");
    variables = new RemoveAppointmentProviderMutation.Variables(appointmentId);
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
  public RemoveAppointmentProviderMutation.Data wrapData(RemoveAppointmentProviderMutation.Data data) {
    return data;
  }

  @Override
  public RemoveAppointmentProviderMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RemoveAppointmentProviderMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Offers a step-by-step alternative to the constructor; the null check is put off until build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RemoveAppointmentProviderMutation.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RemoveAppointmentProviderMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RemoveAppointmentProviderMutation.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RemoveAppointmentProviderMutation.Data> parse(@NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the one input variable in two forms: the typed field, and a name-to-value map that the
   * runtime reads by key.
   */
  public static final class Variables extends Operation.Variables {
    private final String appointmentId;

    /**
     * The insertion-ordered map keeps keys in the order they were put in, and it is transient, so
     * Java serialization leaves it out. Its key "appointmentId" must match both the $appointmentId
     * variable in QUERY_DOCUMENT and the variableName argument in Data.$responseFields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and called only after a null check, either by the mutation constructor or by
     * Builder.build through it. The id is stored in the field and in the map so both stay in step.
     */
    Variables(@NotNull String appointmentId) {
      this.appointmentId = appointmentId;
      this.valueMap.put("appointmentId", appointmentId);
    }

    public @NotNull String appointmentId() {
      return appointmentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables. Writes through the
      // view throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the id as a JSON string under the same name used in valueMap, so the serialized
      // variables and the map agree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("appointmentId", appointmentId);
        }
      };
    }
  }

  /**
   * Root of the parsed result. It holds only the non-null object that the
   * removeAppointmentProvider field returns.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares the single top-level field as a non-optional object (the false argument). Its
     * appointmentId argument is a Variable reference, not a literal, so its value comes from the
     * variable named "appointmentId" at run time.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("removeAppointmentProvider", "removeAppointmentProvider", new UnmodifiableMapBuilder<String, Object>(1)
        .put("appointmentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "appointmentId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull RemoveAppointmentProvider removeAppointmentProvider;

    /**
     * The cached string and hash are transient and volatile. If two threads race, both work out
     * the same value from final fields, so the last write does no harm.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is both the int default and a possible real hash;
     * testing $hashCode against 0 could not tell "not yet computed" from a computed 0.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null, so a Data never holds a missing mutation result.
     */
    public Data(@NotNull RemoveAppointmentProvider removeAppointmentProvider) {
      this.removeAppointmentProvider = Utils.checkNotNull(removeAppointmentProvider, "removeAppointmentProvider == null");
    }

    public @NotNull RemoveAppointmentProvider removeAppointmentProvider() {
      return this.removeAppointmentProvider;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the object under field entry 0 and hands the nested marshaller to the writer to
          // fill in its contents.
          writer.writeObject($responseFields[0], removeAppointmentProvider.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Worked out on the first call and reused afterward; this is sound only while the nested
      // object's string does not change.
      if ($toString == null) {
        $toString = "Data{"
          + "removeAppointmentProvider=" + removeAppointmentProvider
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
        // Equality rests only on the nested result, so two Data parsed from identical responses
        // compare equal.
        return this.removeAppointmentProvider.equals(that.removeAppointmentProvider);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs in the field hash. For example, a field
        // hash of 5 gives 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= removeAppointmentProvider.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the top-level object through the nested mapper, then wraps it in Data. If the field
     * comes back null, the Data constructor throws.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Made once per Data.Mapper and reused for every read that mapper performs.
       */
      final RemoveAppointmentProvider.Mapper removeAppointmentProviderFieldMapper = new RemoveAppointmentProvider.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final RemoveAppointmentProvider removeAppointmentProvider = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveAppointmentProvider>() {
          @Override
          public RemoveAppointmentProvider read(ResponseReader reader) {
            return removeAppointmentProviderFieldMapper.map(reader);
          }
        });
        return new Data(removeAppointmentProvider);
      }
    }
  }

  /**
   * Object returned by the mutation. It carries the server's __typename, and its other fields come
   * through the AppointmentFragment spread.
   */
  public static class RemoveAppointmentProvider {
    /**
     * Only entry 0 is read or written by the mapper and marshaller below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Private with an accessor. The fragment data is read from the same JSON object as __typename,
     * not from a nested field.
     */
    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; a null for either throws before the object exists.
     */
    public RemoveAppointmentProvider(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RemoveAppointmentProvider{"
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
      if (o instanceof RemoveAppointmentProvider) {
        RemoveAppointmentProvider that = (RemoveAppointmentProvider) o;
        // Compares the type name first and stops early if it differs, before comparing the
        // fragment data.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes in two fields: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, where int
        // overflow wraps around.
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

    public static final class Mapper implements ResponseFieldMapper<RemoveAppointmentProvider> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * Reads __typename, then passes the same reader, still on the same object, to the fragments
       * mapper, so the fragment fields come from this object too.
       */
      @Override
      public RemoveAppointmentProvider map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new RemoveAppointmentProvider(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads selected on this object. Here there is one, AppointmentFragment,
     * which is always present.
     */
    public static class Fragments {
      final @NotNull AppointmentFragment appointmentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AppointmentFragment appointmentFragment) {
        this.appointmentFragment = Utils.checkNotNull(appointmentFragment, "appointmentFragment == null");
      }

      public @NotNull AppointmentFragment appointmentFragment() {
        return this.appointmentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object that the enclosing
            // marshaller is writing, not into a child object.
            writer.writeFragment(appointmentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        // Cached after the first call, the same way as in the outer classes.
        if ($toString == null) {
          $toString = "Fragments{"
            + "appointmentFragment=" + appointmentFragment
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
          return this.appointmentFragment.equals(that.appointmentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Same single-field pattern as Data.hashCode, applied to the fragment's hash.
          int h = 1;
          h *= 1000003;
          h ^= appointmentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the fragment from the current object through the shared AppointmentFragment mapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment entry is keyed on __typename and has no conditions, so the runtime does not
         * filter the fragment by type before reading it.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Made once per Fragments.Mapper and reused across reads.
         */
        final AppointmentFragment.Mapper appointmentFragmentFieldMapper = new AppointmentFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The reader passes the current object to the callback, and AppointmentFragment.Mapper
          // builds the fragment from it. If the reader returns null, the Fragments constructor
          // throws.
          AppointmentFragment appointmentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentFragment>() {
            @Override
            public AppointmentFragment read(ResponseReader reader) {
              return appointmentFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(appointmentFragment);
        }
      }
    }
  }

  /**
   * Mutable and not thread-safe. Each setter call replaces the previous id, and nothing is checked
   * until build().
   */
  public static final class Builder {
    private String appointmentId;

    Builder() {
    }

    /**
     * Accepts null without complaint despite the annotation; the check happens only in build().
     */
    public Builder appointmentId(@NotNull String appointmentId) {
      this.appointmentId = appointmentId;
      return this;
    }

    public RemoveAppointmentProviderMutation build() {
      // Fails fast if appointmentId was never set or was set to null, giving the same message as
      // the constructor.
      Utils.checkNotNull(appointmentId, "appointmentId == null");
      return new RemoveAppointmentProviderMutation(appointmentId);
    }
  }
}
