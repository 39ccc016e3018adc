/*
 * Builds one GraphQL mutation for the Apollo runtime and reads its reply: it takes a current
 * appointment id, sends it as the only variable, and turns the response into an immutable tree of
 * Data, UpdateAppointmentGroupCurrentAppointment and Fragments objects. A caller creates the
 * operation with the constructor or the builder. The client then asks it for queryDocument,
 * variables or composeRequestBody to form the request, and calls parse or responseFieldMapper on
 * the reply. Parsing flows from Data.Mapper into the nested mapper, which reads __typename and
 * hands the same reader on to Fragments.Mapper, which delegates to AppointmentFragment.Mapper.
 * Marshalling walks the same tree to write the objects back out, and every value class caches its
 * toString and hashCode after first use.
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

/**
 * The mutation declares Data as both its data type and its wrapped type, which is why wrapData can
 * return its argument unchanged.
 */
public final class UpdateAppointmentGroupCurrentAppointmentMutation implements Mutation<UpdateAppointmentGroupCurrentAppointmentMutation.Data, UpdateAppointmentGroupCurrentAppointmentMutation.Data, UpdateAppointmentGroupCurrentAppointmentMutation.Variables> {
  /**
   * Identifier that stands for the document when the request is composed without the query text.
   * operationId() returns the same literal rather than this constant, so a change here must be
   * repeated there.
   */
  public static final String OPERATION_ID = "a8ca4379091d778599153f3e82458faebfeb4b71f6ff8175a680a0e771dd6b3f";

  /**
   * Minified once, when the class is initialised. Besides the mutation it defines every fragment
   * reached from AppointmentFragment, nineteen in all; for example SummaryFragment pulls in
   * VitalsFragment, AnamnesisFragment, RashFragment and DiagnosticFragment. GraphQL rejects a
   * document that spreads a fragment it does not define, or that defines one name twice. So a new
   * spread added to any fragment needs its definition added here, while UserFragment stays defined
   * once even though three fragments spread it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateAppointmentGroupCurrentAppointment($currentAppointmentId: String!)"
        + " {\n"
        + "  updateAppointmentGroupCurrentAppointment(currentAppointmentId: $currentAppointmentId)"
        + " {\n"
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
   * Anonymous name object shared by all instances; the string it returns matches the name declared
   * after the mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateAppointmentGroupCurrentAppointment";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * instance.
   */
  private final UpdateAppointmentGroupCurrentAppointmentMutation.Variables variables;

  /**
   * Only null is rejected here; the content of the id is passed to the server without any check,
   * and the resulting Variables always holds a non-null id.
   */
  public UpdateAppointmentGroupCurrentAppointmentMutation(String currentAppointmentId) {
    Utils.checkNotNull(currentAppointmentId, "currentAppointmentId == null");
    variables = new UpdateAppointmentGroupCurrentAppointmentMutation.Variables(currentAppointmentId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateAppointmentGroupCurrentAppointmentMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call, and each one creates its own chain of nested mappers
   * as fields.
   */
  @Override
  public ResponseFieldMapper<UpdateAppointmentGroupCurrentAppointmentMutation.Data> responseFieldMapper(
    ) {
    return new UpdateAppointmentGroupCurrentAppointmentMutation.Data.Mapper();
  }

  /**
   * The Builder constructor is package-private, so code outside this package obtains a builder
   * through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here. ByteString input is first copied into an okio Buffer,
   * and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   * SimpleOperationResponseParser receives this operation together with the source and the
   * adapters.
   */
  @Override
  public Response<UpdateAppointmentGroupCurrentAppointmentMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateAppointmentGroupCurrentAppointmentMutation.Data> parse(final
      ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh Buffer so the source-based overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateAppointmentGroupCurrentAppointmentMutation.Data> parse(final
      BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateAppointmentGroupCurrentAppointmentMutation.Data> parse(final
      ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The fixed flags false and true mean, by the parameter names of the three-argument overload,
   * that the query is not auto-persisted and that the full document text is included.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same defaults as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes the caller's choices through unchanged; for example autoPersistQueries true with
   * withQueryDocument false asks for a body that leaves out the document text.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // Returns the same literal as OPERATION_ID, written out a second time.
    return "a8ca4379091d778599153f3e82458faebfeb4b71f6ff8175a680a0e771dd6b3f";
  }

  @Override
  public UpdateAppointmentGroupCurrentAppointmentMutation.Data wrapData(
      UpdateAppointmentGroupCurrentAppointmentMutation.Data data) {
    // Identity, because the data type and the wrapped type are the same class.
    return data;
  }

  /**
   * Mutable holder for the single variable. Nothing is checked until build, so the setter may be
   * called any number of times and the last value wins.
   */
  public static final class Builder {
    private String currentAppointmentId;

    Builder() {
    }

    public Builder currentAppointmentId(String currentAppointmentId) {
      this.currentAppointmentId = currentAppointmentId;
      return this;
    }

    /**
     * Fails at build time if the id was never set or was set to null; the constructor then repeats
     * the same check.
     */
    public UpdateAppointmentGroupCurrentAppointmentMutation build() {
      Utils.checkNotNull(currentAppointmentId, "currentAppointmentId == null");
      return new UpdateAppointmentGroupCurrentAppointmentMutation(currentAppointmentId);
    }
  }

  /**
   * Keeps the id in two places: a field, which the marshaller writes, and an insertion-ordered
   * map, which valueMap exposes. Both are set once in the constructor, so the two cannot disagree.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Marked transient, so Java serialization skips the map while the id field below is kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String currentAppointmentId;

    Variables(String currentAppointmentId) {
      this.currentAppointmentId = currentAppointmentId;
      this.valueMap.put("currentAppointmentId", currentAppointmentId);
    }

    public String currentAppointmentId() {
      return currentAppointmentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it; the view
      // still reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the id under the key currentAppointmentId, which must equal both the valueMap key and
     * the $currentAppointmentId variable declared in QUERY_DOCUMENT.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("currentAppointmentId", currentAppointmentId);
        }
      };
    }
  }

  /**
   * Root of the parsed reply; it holds the one field that the mutation selects.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the root field. The response name and the field name are the same, and its single
     * argument binds currentAppointmentId to the variable of that name (kind Variable). The false
     * flag marks the field as non-optional, and the empty list attaches no conditions to it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateAppointmentGroupCurrentAppointment", "updateAppointmentGroupCurrentAppointment", new UnmodifiableMapBuilder<String, Object>(1)
        .put("currentAppointmentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "currentAppointmentId")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateAppointmentGroupCurrentAppointment updateAppointmentGroupCurrentAppointment;

    /**
     * Lazily filled caches, marked volatile so a value stored by one thread is visible to the
     * others. Two threads may both compute a value at once; they store equal results as long as
     * the wrapped objects do not change.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The field must be non-null, so a reply whose root field is null fails when the mapper builds
     * Data.
     */
    public Data(UpdateAppointmentGroupCurrentAppointment updateAppointmentGroupCurrentAppointment
        ) {
      this.updateAppointmentGroupCurrentAppointment = Utils.checkNotNull(updateAppointmentGroupCurrentAppointment, "updateAppointmentGroupCurrentAppointment == null");
    }

    public UpdateAppointmentGroupCurrentAppointment updateAppointmentGroupCurrentAppointment() {
      return this.updateAppointmentGroupCurrentAppointment;
    }

    /**
     * Writes the root object under $responseFields[0] and lets the nested object's marshaller
     * write the fields inside it.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], updateAppointmentGroupCurrentAppointment.marshaller());
        }
      };
    }

    /**
     * Built on the first call from the nested object's own toString, then reused.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateAppointmentGroupCurrentAppointment=" + updateAppointmentGroupCurrentAppointment
          + "}";
      }
      return $toString;
    }

    /**
     * Equality looks only at the wrapped root object. The check uses instanceof, and Data is not
     * final, so a subclass instance holding an equal root compares equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateAppointmentGroupCurrentAppointmentMutation.Data) {
        UpdateAppointmentGroupCurrentAppointmentMutation.Data that = (UpdateAppointmentGroupCurrentAppointmentMutation.Data) o;
        return this.updateAppointmentGroupCurrentAppointment.equals(that.updateAppointmentGroupCurrentAppointment);
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003 and XORs in the child's hash. A child hash of 0 gives
     * 1000003, and a child hash of 1 gives 1000002. The separate flag means that a result of 0 is
     * cached as well.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= updateAppointmentGroupCurrentAppointment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one nested mapper, created with the Mapper and reused by every call to map.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateAppointmentGroupCurrentAppointment.Mapper updateAppointmentGroupCurrentAppointmentFieldMapper = new UpdateAppointmentGroupCurrentAppointment.Mapper();

      @Override
      public UpdateAppointmentGroupCurrentAppointmentMutation.Data map(ResponseReader reader) {
        // readObject resolves the root field described by $responseFields[0] and passes a reader
        // for that object to the callback. The nested mapper builds the object from that reader.
        final UpdateAppointmentGroupCurrentAppointment updateAppointmentGroupCurrentAppointment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateAppointmentGroupCurrentAppointment>() {
          @Override
          public UpdateAppointmentGroupCurrentAppointment read(ResponseReader reader) {
            return updateAppointmentGroupCurrentAppointmentFieldMapper.map(reader);
          }
        });
        // The Data constructor rejects a null result, so a missing root object surfaces here.
        return new UpdateAppointmentGroupCurrentAppointmentMutation.Data(updateAppointmentGroupCurrentAppointment);
      }
    }
  }

  /**
   * The object the mutation returns. It holds its __typename plus the AppointmentFragment fields,
   * which are read from the same JSON object rather than from a nested one.
   */
  public static class UpdateAppointmentGroupCurrentAppointment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type name of the returned object; it must be non-null.
     */
    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked for null, so a built instance always has a type name and a
     * Fragments holder.
     */
    public UpdateAppointmentGroupCurrentAppointment(String __typename,
        Fragments fragments) {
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
     * Writes __typename, then lets the Fragments marshaller write into the same writer, so the
     * fragment's fields sit at the same level as __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached on the first call; the cached text includes the Fragments' own toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateAppointmentGroupCurrentAppointment{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Two instances are equal only when both the type name and the Fragments holder are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateAppointmentGroupCurrentAppointment) {
        UpdateAppointmentGroupCurrentAppointment that = (UpdateAppointmentGroupCurrentAppointment) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Mixes the two hashes in order. With a as the type name's hash and b as the Fragments hash,
     * the result is ((1 * 1000003) ^ a) * 1000003 ^ b, and int overflow simply wraps. Swapping the
     * fields would change the result.
     */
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
     * Holds a Fragments.Mapper that it reuses for every object it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateAppointmentGroupCurrentAppointment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UpdateAppointmentGroupCurrentAppointment map(ResponseReader reader) {
        // __typename is read first, and then the same reader, still positioned on this object, is
        // handed to the fragments mapper.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateAppointmentGroupCurrentAppointment(__typename, fragments);
      }
    }

    /**
     * Holds the fragment views of the returned object; here that is only AppointmentFragment, and
     * it must not be null.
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

      /**
       * writeFragment emits the fragment's fields into the current object instead of placing them
       * under a key of their own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(appointmentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        // Cached on the first call and built from the fragment's own toString.
        if ($toString == null) {
          $toString = "Fragments{"
            + "appointmentFragment=" + appointmentFragment
            + "}";
        }
        return $toString;
      }

      /**
       * Equality delegates entirely to the wrapped AppointmentFragment.
       */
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

      /**
       * Same scheme as the other classes: 1 * 1000003, then XOR with the fragment's hash, computed
       * once and reused.
       */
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

      /**
       * Reuses one AppointmentFragment.Mapper across calls, so nested parsing allocates no new
       * mappers.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final AppointmentFragment.Mapper appointmentFragmentFieldMapper = new AppointmentFragment.Mapper();

        /**
         * Describes the fragment as a field keyed by __typename with an empty condition list, so
         * no type check is attached to it here.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment reads the fragment from the object the reader is already on and passes it
          // to the AppointmentFragment mapper. A null result is rejected by the Fragments
          // constructor.
          final AppointmentFragment appointmentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentFragment>() {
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
}
