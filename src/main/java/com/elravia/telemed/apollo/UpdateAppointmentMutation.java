/*
 * Defines one GraphQL mutation for the Apollo client. It holds a single UpdateAppointmentInput as
 * its only variable, supplies the query text and request body, and turns the server's JSON reply
 * into typed objects. A caller creates it through the constructor or the Builder, and both reject
 * a null input; the client then calls composeRequestBody to send it and parse to read the reply.
 * Parsing runs from Data.Mapper into UpdateAppointment.Mapper and then Fragments.Mapper, which
 * reads the appointment fields from the same JSON object that carries __typename. The result
 * classes hold only final fields and cache their toString and hashCode on first use.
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
import com.elravia.telemed.apollo.type.UpdateAppointmentInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is used as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class UpdateAppointmentMutation implements Mutation<UpdateAppointmentMutation.Data, UpdateAppointmentMutation.Data, UpdateAppointmentMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is a plain constant and takes no part in
   * building QUERY_DOCUMENT or the variables.
   */
  public static final String OPERATION_ID = "6abdea714def003af66657f6dbdcea9eef09900aead819476dcfc16710d22306";

  /**
   * Minified once, when the class loads. The text is self-contained: a GraphQL document must
   * define every fragment it spreads, so each spread has its definition here, including spreads
   * nested inside other fragments, such as UserFragment inside SubjectFragment,
   * ParticipantFragment and ConversationFragment. A fragment spread in several places is still
   * defined only once; SubjectFragment, for example, serves both AppointmentFragment and
   * AppointmentGroupPartialFragment. The single variable $input is declared non-null and is filled
   * from Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateAppointment($input: UpdateAppointmentInput!) {\n"
        + "  updateAppointment(input:$input) {\n"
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
   * The name returned here matches the operation name declared at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateAppointment";
    }
  };

  /**
   * Created once in the constructor and returned as-is by variables(), so every request body
   * composed from this instance carries the same input.
   */
  private final Variables variables;

  /**
   * Builder.build also ends here, so the null check runs here as well; direct callers cannot
   * create a mutation without an input either.
   */
  public UpdateAppointmentMutation(UpdateAppointmentInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new Variables(input);
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public Variables variables() {
    return variables;
  }

  /**
   * Returns the same object, because the wrapped type and the data type are both Data.
   */
  @Override public UpdateAppointmentMutation.Data wrapData(UpdateAppointmentMutation.Data data) {
    return data;
  }

  /**
   * Creates a new mapper on each call, and each one builds its own nested mappers. This is the
   * mapper that reads the reply's data object into Data.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parse path. The other three overloads all end here, either by wrapping a ByteString in an
   * okio Buffer or by supplying ScalarTypeAdapters.DEFAULT. Custom scalar values in the reply are
   * decoded with the adapters passed in.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Writes the bytes into a new Buffer so that the ByteString can be read as a BufferedSource by
    // the overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The fixed flags false and true, in the parameter order of the three-argument overload below,
   * mean no automatic persisted query and the query document included in the body.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same fixed flags as the overload above, using the default scalar adapters.
   */
  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that lets the caller choose both flags; the other two pass false and true.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Holds the single input twice: as a typed field for input() and marshaller(), and in an
   * insertion-ordered map for valueMap(). Its constructor is package-private, so instances come
   * from UpdateAppointmentMutation, which has already rejected a null input.
   */
  public static final class Variables extends Operation.Variables {
    private final UpdateAppointmentInput input;

    /**
     * Transient, so Java serialization skips the map while the input field is still serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateAppointmentInput input) {
      this.input = input;
      // The key "input" matches the $input variable in QUERY_DOCUMENT and the variableName
      // recorded in Data's response field arguments.
      this.valueMap.put("input", input);
    }

    public UpdateAppointmentInput input() {
      return input;
    }

    /**
     * Returns a read-only view of the same map on every call, so callers cannot add or remove
     * variables.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input as a nested object under the same "input" key and lets
     * UpdateAppointmentInput's own marshaller write its fields.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the reply's data object. Its only member is the updateAppointment field, which may be
   * null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field. The arguments map records that the argument input is
     * bound to the variable named input rather than to a literal. The true flag marks the field as
     * optional, which is why Data accepts a null updateAppointment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateAppointment", "updateAppointment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.emptyList())
    };

    final UpdateAppointment updateAppointment;

    /**
     * Built on the first toString call and reused afterwards; reuse relies on updateAppointment
     * being final.
     */
    private transient volatile String $toString;

    /**
     * The flag is written after $hashCode, and both fields are volatile, so a thread that sees the
     * flag true also sees the stored hash. Two threads may both compute the hash before either
     * sets the flag; since the inputs are final fields, each stores the same value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateAppointment updateAppointment) {
      this.updateAppointment = updateAppointment;
    }

    public UpdateAppointment updateAppointment() {
      return updateAppointment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null when the field is absent, rather than calling a marshaller on
          // a null object.
          writer.writeObject($responseFields[0], updateAppointment != null ? updateAppointment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateAppointment=" + updateAppointment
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
        // Null-aware comparison: two Data objects that both have a null updateAppointment are
        // equal.
        return ((this.updateAppointment == null) ? (that.updateAppointment == null) : this.updateAppointment.equals(that.updateAppointment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with updateAppointment null, h becomes 1 * 1000003 and then 1000003 ^ 0,
        // so the hash is 1000003. Otherwise the child's hash is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateAppointment == null) ? 0 : updateAppointment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one nested mapper, created with this Data.Mapper and reused for each reply it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateAppointment.Mapper updateAppointmentFieldMapper = new UpdateAppointment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader only runs for a non-null JSON object. A JSON null comes back as null
        // here and passes straight into Data.
        final UpdateAppointment updateAppointment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateAppointment>() {
          @Override
          public UpdateAppointment read(ResponseReader reader) {
            return updateAppointmentFieldMapper.map(reader);
          }
        });
        return new Data(updateAppointment);
      }
    }
  }

  /**
   * The appointment returned by the server: a required __typename plus the AppointmentFragment
   * fields, all read from one JSON object.
   */
  public static class UpdateAppointment {
    /**
     * Only the first entry is used, both when reading and when writing. The false flag marks
     * __typename as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required; a null for either one fails the check here with the given message.
     */
    public UpdateAppointment(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, and then the fragment's fields go into the same writer.
          // The output is therefore one flat object, mirroring the way Mapper reads it.
          writer.writeString($responseFields[0], __typename);
          final Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateAppointment{"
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
      if (o instanceof UpdateAppointment) {
        UpdateAppointment that = (UpdateAppointment) o;
        // No null checks are needed here, because the constructor has already rejected null values
        // for both fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Computes ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, with int multiplication
        // wrapping on overflow. Worked example: if both hashes are 0, the result is 1000003 *
        // 1000003 = 1000006000009, which wraps to 32 bits as -721379959.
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
     * Reads __typename and then passes the same reader to the fragments mapper, so the appointment
     * fields come from the same JSON object and not from a nested one.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateAppointment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdateAppointment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A missing __typename, or a null fragment, makes the constructor below fail instead of
        // producing a partial object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateAppointment(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data for this object; AppointmentFragment is its only member, and it is
     * required.
     */
    public static class Fragments {
      final AppointmentFragment appointmentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AppointmentFragment appointmentFragment) {
        this.appointmentFragment = Utils.checkNotNull(appointmentFragment, "appointmentFragment == null");
      }

      public AppointmentFragment appointmentFragment() {
        return this.appointmentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AppointmentFragment $appointmentFragment = appointmentFragment;
            // writeFragment merges the fragment's fields into the object currently being written
            // instead of nesting them under a key.
            writer.writeFragment($appointmentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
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
        // Compares only the fragment, since that is the only state besides the caches, which
        // equals ignores.
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.appointmentFragment.equals(that.appointmentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= appointmentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The empty condition list puts no type condition on the fragment, so it is read whatever
         * __typename the server returns.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AppointmentFragment.Mapper appointmentFragmentFieldMapper = new AppointmentFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the current object. A null result here would be rejected by
          // the Fragments constructor.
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
   * Mutable helper obtained from builder(). input may be set any number of times and the last
   * value wins. Nothing is checked until build().
   */
  public static final class Builder {
    private UpdateAppointmentInput input;

    /**
     * Package-private, so outside code gets a Builder only through
     * UpdateAppointmentMutation.builder().
     */
    Builder() {
    }

    public Builder input(UpdateAppointmentInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails if input was never set or was set to null, and otherwise hands the input to the
     * constructor, which checks it again.
     */
    public UpdateAppointmentMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateAppointmentMutation(input);
    }
  }
}
