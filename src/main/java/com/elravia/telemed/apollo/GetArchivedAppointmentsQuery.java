/*
 * Builds one GraphQL read of archived appointments and turns the server's JSON reply into typed
 * objects. Callers set the required page and perPage and the optional filter, search, sort and
 * fetch-field inputs through Builder or the constructor. Variables keeps those values both as a
 * map and as a marshaller that writes them into the request body beside QUERY_DOCUMENT. On reply,
 * parse passes the bytes to Apollo's parser, which runs Data.Mapper and then the
 * ArchivedAppointments, Edge, Appointment and Fragments mappers in turn, down to
 * AppointmentShortFileFragment. Each reply class can also write itself back out in the same field
 * order, and caches its toString and hashCode.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Input;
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
import com.elravia.telemed.apollo.fragment.AppointmentShortFileFragment;
import com.elravia.telemed.apollo.type.AppointmentListFetchFields;
import com.elravia.telemed.apollo.type.AppointmentSortItem;
import com.elravia.telemed.apollo.type.ArchivedAppointmentFilters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is used for both the raw and the wrapped reply types, so wrapData can return its argument
 * unchanged.
 */
public final class GetArchivedAppointmentsQuery implements Query<GetArchivedAppointmentsQuery.Data, GetArchivedAppointmentsQuery.Data, GetArchivedAppointmentsQuery.Variables> {
  /**
   * Returned by operationId(); the request composer can send this identifier in place of the
   * document text when automatic persisted queries are switched on in composeRequestBody.
   */
  public static final String OPERATION_ID = "1ebba24d745171532f89ab31af26a5dc1052cdb679c378355af2f23677ff323f";

  /**
   * Minified once, when the class loads. The text declares $page and $perPage as non-null Int! and
   * the other four variables as nullable, which is why only those four are wrapped in Input. Every
   * fragment the selection spreads is defined inside this same string, so the server needs nothing
   * more to resolve it. The nested mappers read the reply by these exact field names, so adding,
   * renaming or removing a field here needs a matching change in the response classes or in
   * AppointmentShortFileFragment.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetArchivedAppointments($page: Int!, $perPage: Int!, $appF: ArchivedAppointmentFilters, $search: String, $srt: AppointmentSortItem, $fetchFieldsType: AppointmentListFetchFields) {\n"
        + "  archivedAppointments(page: $page, perPage: $perPage, filters: $appF, textSearch: $search, sort: $srt, fetchFields: $fetchFieldsType) {\n"
        + "    __typename\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      appointment {\n"
        + "        __typename\n"
        + "        ...AppointmentShortFileFragment\n"
        + "      }\n"
        + "    }\n"
        + "    totalCount\n"
        + "  }\n"
        + "}\n"
        + "fragment AppointmentShortFileFragment on AppointmentType {\n"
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
        + "    metaDataId\n"
        + "    status\n"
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
        + "  statusChangedTimestamp\n"
        + "  completedTimestamp\n"
        + "  version\n"
        + "  chatRoomId\n"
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
   * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetArchivedAppointments";
    }
  };

  /**
   * Built once in the constructor and never replaced, so valueMap and the marshaller always
   * describe the values passed at construction.
   */
  private final Variables variables;

  /**
   * page and perPage are primitives, so they are always sent, even as zero. Each optional argument
   * must be an Input object rather than null: Input.absent() leaves the variable out of the
   * request, while an Input holding null sends an explicit JSON null.
   */
  public GetArchivedAppointmentsQuery(int page, int perPage, Input<ArchivedAppointmentFilters> appF,
      Input<String> search, Input<AppointmentSortItem> srt,
      Input<AppointmentListFetchFields> fetchFieldsType) {
    // A null Input object fails here with a NullPointerException carrying this message, before any
    // Variables object exists.
    Utils.checkNotNull(appF, "appF == null");
    Utils.checkNotNull(search, "search == null");
    Utils.checkNotNull(srt, "srt == null");
    Utils.checkNotNull(fetchFieldsType, "fetchFieldsType == null");
    variables = new Variables(page, perPage, appF, search, srt, fetchFieldsType);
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
   * Returns a new mapper on each call. The mapper holds child mappers but keeps no per-reply
   * state.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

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

  /**
   * Every parse overload ends up here. The shared parser reads the JSON envelope and uses
   * responseFieldMapper() to build Data from the "data" object.
   */
  @Override
  public Response<Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // Uses the default scalar adapter set, so any custom scalar adapters have to be passed to the
    // two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // false turns automatic persisted queries off and true includes the full query document, so
    // the body carries the whole QUERY_DOCUMENT text plus the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags. For example, (true, false) sends the operation id without
    // the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Holds the six query variables and presents them two ways: as a name-to-value map and as a
   * marshaller that writes them into the request JSON. Both views apply the same rule for leaving
   * out absent optionals.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so the map always lists page and perPage first,
     * followed by whichever optional variables are defined, in declaration order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    private final int page;
    private final int perPage;
    private final Input<ArchivedAppointmentFilters> appF;
    private final Input<String> search;
    private final Input<AppointmentSortItem> srt;
    private final Input<AppointmentListFetchFields> fetchFieldsType;

    Variables(int page, int perPage, Input<ArchivedAppointmentFilters> appF,
        Input<String> search, Input<AppointmentSortItem> srt,
        Input<AppointmentListFetchFields> fetchFieldsType) {
      this.page = page;
      this.perPage = perPage;
      this.appF = appF;
      this.search = search;
      this.srt = srt;
      this.fetchFieldsType = fetchFieldsType;
      // The two required variables are stored unconditionally. The constructor does not check
      // their range, so negative or zero values reach the server as they are.
      this.valueMap.put("page", page);
      this.valueMap.put("perPage", perPage);
      // Only a defined Input adds a key. Input.absent() leaves the key out entirely, while
      // Input.fromNullable(null) is defined, so "appF" is stored with a null value.
      if (appF.defined) {
        this.valueMap.put("appF", appF.value);
      }
      if (search.defined) {
        this.valueMap.put("search", search.value);
      }
      if (srt.defined) {
        this.valueMap.put("srt", srt.value);
      }
      if (fetchFieldsType.defined) {
        this.valueMap.put("fetchFieldsType", fetchFieldsType.value);
      }
    }

    public int page() {
      return page;
    }

    public int perPage() {
      return perPage;
    }

    public Input<ArchivedAppointmentFilters> appF() {
      return appF;
    }

    public Input<String> search() {
      return search;
    }

    public Input<AppointmentSortItem> srt() {
      return srt;
    }

    public Input<AppointmentListFetchFields> fetchFieldsType() {
      return fetchFieldsType;
    }

    /**
     * Returns a read-only view: callers cannot change it, and it always reflects the map built in
     * the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same variables as valueMap. Object-typed inputs are written through their own
     * marshallers, and the enum is written as its raw string.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("page", page);
          writer.writeInt("perPage", perPage);
          if (appF.defined) {
            // A defined but null filter is written as an explicit null. For example, appF(null) on
            // the builder produces "appF": null, whereas never calling appF leaves the key out.
            writer.writeObject("appF", appF.value != null ? appF.value.marshaller() : null);
          }
          if (search.defined) {
            // A defined null search string is written as null; a defined empty string is written
            // as an empty string.
            writer.writeString("search", search.value);
          }
          if (srt.defined) {
            writer.writeObject("srt", srt.value != null ? srt.value.marshaller() : null);
          }
          if (fetchFieldsType.defined) {
            // The enum is written by its rawValue(), so the server receives the GraphQL enum name
            // as a string, not the Java constant.
            writer.writeString("fetchFieldsType", fetchFieldsType.value != null ? fetchFieldsType.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Collects arguments one at a time. An unset page or perPage defaults to 0, and each optional
   * starts as Input.absent(), so an unused setter leaves that variable out of the request.
   */
  public static final class Builder {
    private int page;

    private int perPage;

    private Input<ArchivedAppointmentFilters> appF = Input.absent();

    private Input<String> search = Input.absent();

    private Input<AppointmentSortItem> srt = Input.absent();

    private Input<AppointmentListFetchFields> fetchFieldsType = Input.absent();

    Builder() {
    }

    public Builder page(int page) {
      this.page = page;
      return this;
    }

    public Builder perPage(int perPage) {
      this.perPage = perPage;
      return this;
    }

    /**
     * fromNullable marks the input as defined even when appF is null, so calling this with null
     * sends an explicit null rather than leaving the argument out.
     */
    public Builder appF(ArchivedAppointmentFilters appF) {
      this.appF = Input.fromNullable(appF);
      return this;
    }

    public Builder search(String search) {
      this.search = Input.fromNullable(search);
      return this;
    }

    public Builder srt(AppointmentSortItem srt) {
      this.srt = Input.fromNullable(srt);
      return this;
    }

    public Builder fetchFieldsType(AppointmentListFetchFields fetchFieldsType) {
      this.fetchFieldsType = Input.fromNullable(fetchFieldsType);
      return this;
    }

    /**
     * The Input-taking setters accept any prebuilt Input. For example, Input.absent() clears a
     * value set earlier, but a null Input object throws immediately.
     */
    public Builder appFInput(Input<ArchivedAppointmentFilters> appF) {
      this.appF = Utils.checkNotNull(appF, "appF == null");
      return this;
    }

    public Builder searchInput(Input<String> search) {
      this.search = Utils.checkNotNull(search, "search == null");
      return this;
    }

    public Builder srtInput(Input<AppointmentSortItem> srt) {
      this.srt = Utils.checkNotNull(srt, "srt == null");
      return this;
    }

    public Builder fetchFieldsTypeInput(Input<AppointmentListFetchFields> fetchFieldsType) {
      this.fetchFieldsType = Utils.checkNotNull(fetchFieldsType, "fetchFieldsType == null");
      return this;
    }

    /**
     * No state is shared with the query it returns, so one builder can be changed and built again
     * to make further queries.
     */
    public GetArchivedAppointmentsQuery build() {
      return new GetArchivedAppointmentsQuery(page, perPage, appF, search, srt, fetchFieldsType);
    }
  }

  /**
   * Root of the reply; it wraps the single archivedAppointments object found under "data".
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field. The argument map pairs each GraphQL argument name with the
     * variable that supplies it, for example "filters" with appF and "textSearch" with search. The
     * false flag marks the field as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("archivedAppointments", "archivedAppointments", new UnmodifiableMapBuilder<String, Object>(6)
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
        .put("perPage", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "perPage")
        .build())
        .put("filters", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "appF")
        .build())
        .put("textSearch", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "search")
        .build())
        .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "srt")
        .build())
        .put("fetchFields", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fetchFieldsType")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final ArchivedAppointments archivedAppointments;

    /**
     * These three memo fields are transient and volatile. Threads that race may each compute the
     * value, but every result is the same because the fields they are built from are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ArchivedAppointments archivedAppointments) {
      // The root object is required, so a Data built from a reply that lacks it fails here with a
      // NullPointerException.
      this.archivedAppointments = Utils.checkNotNull(archivedAppointments, "archivedAppointments == null");
    }

    public ArchivedAppointments archivedAppointments() {
      return this.archivedAppointments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the root field using the same ResponseField the mapper reads, so writing out
          // and reading back line up by name.
          writer.writeObject($responseFields[0], archivedAppointments.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use only. Later changes inside the child objects, such as the edges list,
      // are not shown in the cached text.
      if ($toString == null) {
        $toString = "Data{"
          + "archivedAppointments=" + archivedAppointments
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
        return this.archivedAppointments.equals(that.archivedAppointments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. With a child hash of X, the result is (1 * 1000003) ^ X.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= archivedAppointments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper and reuses it for every reply mapped by this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ArchivedAppointments.Mapper archivedAppointmentsFieldMapper = new ArchivedAppointments.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a nested reader positioned on the archivedAppointments JSON object to
        // the anonymous ObjectReader, which hands it to the reused child mapper.
        final ArchivedAppointments archivedAppointments = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ArchivedAppointments>() {
          @Override
          public ArchivedAppointments read(ResponseReader reader) {
            return archivedAppointmentsFieldMapper.map(reader);
          }
        });
        return new Data(archivedAppointments);
      }
    }
  }

  /**
   * The paged result: a list of edges, each wrapping one appointment, plus totalCount.
   */
  public static class ArchivedAppointments {
    /**
     * __typename is marked non-nullable (false), while edges and totalCount are nullable (true).
     * The mapper and marshaller look these up by their index in this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Edge> edges;

    final Integer totalCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ArchivedAppointments(String __typename, List<Edge> edges,
        Integer totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // edges and totalCount are stored as given and may be null; only __typename is checked.
      this.edges = edges;
      this.totalCount = totalCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    public Integer totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter writes each edge as a nested object through that edge's own marshaller.
          writer.writeList($responseFields[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast back to List<Edge>; this holds because only
              // this.edges is passed to writeList.
              for (Edge item : (List<Edge>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeInt($responseFields[2], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ArchivedAppointments{"
          + "__typename=" + __typename + ", "
          + "edges=" + edges + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ArchivedAppointments) {
        ArchivedAppointments that = (ArchivedAppointments) o;
        // edges and totalCount are compared null-safely: two nulls are equal, while null and a
        // value are not. Lists are compared element by element using Edge.equals.
        return this.__typename.equals(that.__typename)
         && (this.edges == null ? that.edges == null : this.edges.equals(that.edges))
         && (this.totalCount == null ? that.totalCount == null : this.totalCount.equals(that.totalCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping
        // around. A null field adds 0, so edges == null hashes the same as an edges list whose own
        // hash is 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ArchivedAppointments> {
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public ArchivedAppointments map(ResponseReader reader) {
        // Reads in the same order as $responseFields, using index 0 for __typename, 1 for edges
        // and 2 for totalCount.
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a nested object and mapped by the shared Edge mapper. A JSON
        // null for the whole list gives a null edges value.
        final List<Edge> edges = reader.readList($responseFields[1], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        // readInt returns an Integer, so a null totalCount in the JSON stays null here.
        final Integer totalCount = reader.readInt($responseFields[2]);
        return new ArchivedAppointments(__typename, edges, totalCount);
      }
    }
  }

  /**
   * One entry of the edges list; its only payload is the nullable appointment object.
   */
  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("appointment", "appointment", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Appointment appointment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(String __typename, Appointment appointment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.appointment = appointment;
    }

    public String __typename() {
      return this.__typename;
    }

    public Appointment appointment() {
      return this.appointment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null appointment is written as an explicit null, not left out.
          writer.writeObject($responseFields[1], appointment != null ? appointment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "appointment=" + appointment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return this.__typename.equals(that.__typename)
         && (this.appointment == null ? that.appointment == null : this.appointment.equals(that.appointment));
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
        // A null appointment adds 0 to the hash, the same rule as in ArchivedAppointments.
        h ^= (appointment == null) ? 0 : appointment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Appointment.Mapper appointmentFieldMapper = new Appointment.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A JSON null for appointment gives a null Appointment, which the Edge constructor
        // accepts.
        final Appointment appointment = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Appointment>() {
          @Override
          public Appointment read(ResponseReader reader) {
            return appointmentFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, appointment);
      }
    }
  }

  /**
   * An appointment object whose fields are all reached through Fragments rather than held as
   * fields of its own.
   */
  public static class Appointment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Appointment(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both values are required. A missing fragment makes construction fail, unlike a missing
      // appointment at the Edge level.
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
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same writer, not into a nested object, so
          // they come out as siblings of __typename in the same JSON object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Appointment{"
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
      if (o instanceof Appointment) {
        Appointment that = (Appointment) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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

    public static final class Mapper implements ResponseFieldMapper<Appointment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Appointment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from the same reader, not a nested one, because the spread
        // fragment's fields sit at the same JSON level as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Appointment(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on the appointment; adding another spread to the document
     * would need another field here.
     */
    public static class Fragments {
      final AppointmentShortFileFragment appointmentShortFileFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AppointmentShortFileFragment appointmentShortFileFragment) {
        // The fragment is always present, because the spread in QUERY_DOCUMENT has no type
        // condition that could skip it.
        this.appointmentShortFileFragment = Utils.checkNotNull(appointmentShortFileFragment, "appointmentShortFileFragment == null");
      }

      public AppointmentShortFileFragment appointmentShortFileFragment() {
        return this.appointmentShortFileFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller add its fields at the current object
            // level.
            writer.writeFragment(appointmentShortFileFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "appointmentShortFileFragment=" + appointmentShortFileFragment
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
          return this.appointmentShortFileFragment.equals(that.appointmentShortFileFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= appointmentShortFileFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment entry carries an empty condition list, so readFragment reads it for every
         * appointment object, whatever its __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AppointmentShortFileFragment.Mapper appointmentShortFileFragmentFieldMapper = new AppointmentShortFileFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment applies the fragment mapper to the current object, so
          // AppointmentShortFileFragment.Mapper sees the fields that are siblings of __typename.
          final AppointmentShortFileFragment appointmentShortFileFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentShortFileFragment>() {
            @Override
            public AppointmentShortFileFragment read(ResponseReader reader) {
              return appointmentShortFileFragmentFieldMapper.map(reader);
            }
          });
          // A fragment mapper that returns null makes this constructor throw, which in turn stops
          // Appointment, Edge and the whole reply from being built.
          return new Fragments(appointmentShortFileFragment);
        }
      }
    }
  }
}
