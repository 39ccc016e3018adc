/*
 * Requests one appointment by id through a GraphQL mutation, and turns the reply into typed,
 * immutable objects. The constructor or the Builder wraps the optional id in Variables, which
 * feeds both the variable map and the request-body marshaller. composeRequestBody passes this
 * operation, with QUERY_DOCUMENT, OPERATION_NAME and OPERATION_ID, to the Apollo body composer. On
 * the way back, parse hands the reply to SimpleOperationResponseParser, which uses Data.Mapper to
 * read the nullable fetchAppointment object; FetchAppointment.Mapper then reads __typename and
 * uses Fragments.Mapper to read the AppointmentFragment fields from that same object. The
 * marshallers run the same chain in reverse, and each value class caches its toString and hashCode
 * on first use.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Input;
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
 * Uses Data as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class FetchEnforcedAppointmentMutation implements Mutation<FetchEnforcedAppointmentMutation.Data, FetchEnforcedAppointmentMutation.Data, FetchEnforcedAppointmentMutation.Variables> {
  /**
   * Returned by operationId() and used by the body composer when automatic persisted queries are
   * requested, so it has to stay paired with QUERY_DOCUMENT for the server to resolve it.
   */
  public static final String OPERATION_ID = "0cd1668be2619a82e106d42b6aeedad60e2f2a8966d6dc43dfe71934dca97f33";

  /**
   * Minified once, when the class loads, and sent as the query text. GraphQL needs every spread
   * fragment defined in the same document, so the text carries the whole transitive set:
   * AppointmentFragment spreads SubjectFragment, SubjectFragment spreads UserFragment, and so on.
   * The shape of the reply follows this text, and AppointmentFragment.Mapper reads the part that
   * the AppointmentFragment spread returns.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation FetchEnforcedAppointment($apptId: String) {\n"
          + "  fetchAppointment(appointmentId: $apptId) {\n"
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
   * The body composer sends this as the request's operationName, so it must match the name after
   * "mutation" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FetchEnforcedAppointment";
    }
  };

  /**
   * Built once in the constructor and never replaced, so repeated calls to variables() and
   * composeRequestBody see the same values.
   */
  private final Variables variables;

  /**
   * Takes the Input wrapper, not the raw string. A null wrapper is rejected. Input.absent() means
   * the variable is left out of the request, while Input.fromNullable(null) is defined with a null
   * value and sends an explicit null.
   */
  public FetchEnforcedAppointmentMutation(Input<String> apptId) {
    Utils.checkNotNull(apptId, "apptId == null");
    variables = new Variables(apptId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. It holds only child mapper instances, so separate parses
   * share no mutable state.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The Builder starts with an absent id, so builder().build() yields an operation that sends no
   * apptId variable, which the nullable $apptId: String declaration allows.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The main parse path. The other three overloads all end here. The parser reads the whole reply
   * and uses responseFieldMapper() to turn its data section into a Data.
   */
  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters );
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that byte input takes the same streaming path as
    // source input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // No custom scalar adapters are registered on this path; every field is read with
    // ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments false and true mean no persisted-query mode and the full document text
    // included. composeRequestBody() is the same call with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters );
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose persisted-query mode and whether to include the document text, for
   * example true and false to send only OPERATION_ID.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Identity, because the raw and wrapped data types are both Data.
   */
  @Override
  public Data wrapData(final Data data) {
    return data;
  }

  /**
   * Holds the single optional variable in two forms that must stay in step: valueMap for callers
   * that inspect values, and the marshaller for the JSON body. Both forms include apptId only when
   * the Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so Java serialization does not carry it. It is filled in the constructor, so it
     * must be rebuilt from apptId rather than restored.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> apptId;

    Variables(Input<String> apptId) {
      this.apptId = apptId;
      // Makes the difference between absent and null. For example, Input.absent() leaves the map
      // as {}, while Input.fromNullable(null) gives {"apptId": null}.
      if (apptId.defined) {
        this.valueMap.put("apptId", apptId.value);
      }
    }

    public Input<String> apptId() {
      return apptId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returned as a read-only view, so callers cannot add or remove variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined check as the constructor, so the body carries exactly the keys
          // found in valueMap, including a defined null value.
          if (apptId.defined) {
            writer.writeString("apptId", apptId.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starts as absent, so build() with no setter called omits the variable instead of sending
     * null.
     */
    private Input<String> apptId = Input.absent();

    Builder() {
    }

    /**
     * A null argument becomes a defined Input holding null, which sends an explicit null rather
     * than leaving the variable out.
     */
    public Builder apptId(String apptId) {
      this.apptId = Input.fromNullable(apptId);
      return this;
    }

    /**
     * Takes a prepared Input so the caller can pass Input.absent() directly. A null wrapper is
     * rejected here, before build() would reject it in the constructor.
     */
    public Builder apptIdInput(Input<String> apptId) {
      this.apptId = Utils.checkNotNull(apptId, "apptId == null");
      return this;
    }

    public FetchEnforcedAppointmentMutation build() {
      return new FetchEnforcedAppointmentMutation(apptId);
    }
  }

  /**
   * The object returned under fetchAppointment. It keeps the concrete __typename beside the
   * fragment data, which is read from the same JSON object.
   */
  public static class FetchAppointment {
    /**
     * Only index 0 is used, by both the marshaller and the Mapper, for the __typename string.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final com.elravia.telemed.apollo.FetchEnforcedAppointmentMutation.FetchAppointment.Fragments fragments;

    /**
     * This cache and the hash cache below are volatile, so a value written by one thread is seen
     * by others. When two threads race, each computes the same result, so the repeated work does
     * no harm.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored. Because of volatile ordering, a thread that reads
     * true also sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A reply that gave this object no __typename, or no fragment
     * data, fails here instead of producing a partial object.
     */
    public FetchAppointment(String __typename,
        com.elravia.telemed.apollo.FetchEnforcedAppointmentMutation.FetchAppointment.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public com.elravia.telemed.apollo.FetchEnforcedAppointmentMutation.FetchAppointment.Fragments fragments(
        ) {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first and then the fragment's fields into the same writer, so the
          // output is one flat object, the way the reply carries it, rather than a nested one.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FetchAppointment{"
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
      if (o instanceof FetchAppointment) {
        FetchAppointment that = (FetchAppointment) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the fields in a fixed order, multiplying by 1000003 before each XOR. For a
      // __typename of "A" (hash 65), the first step gives 1000003 ^ 65 = 999938. That value is
      // multiplied again, with wrapping int overflow, before the fragments hash is mixed in.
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

    public static final class Mapper implements ResponseFieldMapper<FetchAppointment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FetchAppointment map(ResponseReader reader) {
        // The typename is read first. Fragments.Mapper then reads from the same reader, at the
        // same object level, not from a child object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FetchAppointment(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads on this object; AppointmentFragment is the only one.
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
            // writeFragment places the fragment's fields directly into the current object instead
            // of under a key of their own.
            writer.writeFragment(appointmentFragment.marshaller());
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.appointmentFragment.equals(that.appointmentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same lazy scheme as FetchAppointment. With one field, the hash is (1 * 1000003) ^
        // appointmentFragment.hashCode().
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
         * The field has no type conditions, so readFragment does not filter on __typename. The
         * spread is on AppointmentType, the same type that fetchAppointment returns.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * One fragment mapper per Fragments.Mapper, reused across map calls.
         */
        final AppointmentFragment.Mapper appointmentFragmentFieldMapper = new AppointmentFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader gets a reader positioned on the same object, so
          // AppointmentFragment.Mapper sees the fields beside __typename. If the result were null,
          // the Fragments constructor would reject it.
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

  public static class Data implements Operation.Data {
    /**
     * Describes fetchAppointment as an optional object field. Its argument map records that
     * appointmentId takes its value from the apptId variable, which ties this field to
     * Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("fetchAppointment", "fetchAppointment", new UnmodifiableMapBuilder<String, Object>(1).put("appointmentId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "apptId").build()).build(), true, Collections.emptyList())};

    final FetchAppointment fetchAppointment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * There is no null check here, unlike FetchAppointment, because the field is declared
     * optional. A null in the reply is kept as null.
     */
    public Data(FetchAppointment fetchAppointment) {
      this.fetchAppointment = fetchAppointment;
    }

    public FetchAppointment fetchAppointment() {
      return this.fetchAppointment;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null fetchAppointment passes a null marshaller, so the writer records the field as
          // an explicit null instead of leaving it out.
          writer.writeObject($responseFields[0], fetchAppointment != null ? fetchAppointment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "fetchAppointment=" + fetchAppointment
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
        // Null-safe comparison: two Data objects that both hold null are equal, and null never
        // equals a present appointment.
        return (this.fetchAppointment == null) ? (that.fetchAppointment == null) : this.fetchAppointment.equals(that.fetchAppointment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A missing appointment adds 0. For example, new Data(null).hashCode() is 1 * 1000003 ^ 0
        // = 1000003.
        h ^= (fetchAppointment == null) ? 0 : fetchAppointment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each reply this mapper reads.
       */
      final FetchAppointment.Mapper fetchAppointmentFieldMapper = new FetchAppointment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader runs only when the reply holds an object for fetchAppointment. A JSON
        // null gives a null FetchAppointment, which Data accepts.
        final FetchAppointment fetchAppointment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FetchAppointment>() {
          @Override
          public FetchAppointment read(ResponseReader reader) {
            return fetchAppointmentFieldMapper.map(reader);
          }
        });
        // The result keeps the reply's shape: it may hold null, and otherwise it holds a fully
        // populated FetchAppointment.
        return new Data(fetchAppointment);
      }
    }
  }
}
