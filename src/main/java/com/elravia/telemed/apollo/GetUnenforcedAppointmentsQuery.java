/*
 * Builds and decodes one GraphQL query that fetches a page of unenforced appointments, with
 * optional filters, text search, sort and fetch-field choice, plus a total count. A caller
 * supplies page, perPage and four optional inputs, either through the constructor or through
 * Builder. These are frozen into Variables, which both exposes them as an ordered map and writes
 * them into the request body. When a reply arrives, parsing walks a chain of mappers from Data
 * down through UnenforcedAppointments, Edge and Appointment to the shared
 * AppointmentShortFileFragment mapper. Each response class is immutable after construction, can
 * marshal itself back into response form, and caches its toString and hashCode on first use.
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
import com.elravia.telemed.apollo.type.AppointmentFilters;
import com.elravia.telemed.apollo.type.AppointmentListFetchFields;
import com.elravia.telemed.apollo.type.AppointmentSortItem;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped data type, and Variables is the argument type. Each
 * instance holds exactly one set of variables, fixed when it is constructed.
 */
public final class GetUnenforcedAppointmentsQuery implements Query<GetUnenforcedAppointmentsQuery.Data, GetUnenforcedAppointmentsQuery.Data, GetUnenforcedAppointmentsQuery.Variables> {
    /**
     * Constant identifier for this operation, exposed only through operationId() and available to
     * the request composer beside the document text.
     */
    public static final String OPERATION_ID = "28212bbaaf3d83ee166f302a41f839f1c7f9a40c811fbd552952494a83f0a664";

    /**
     * Minified once at class load, so every request carries the compact form. The text must
     * include the definition of every fragment it spreads, directly or through other fragments:
     * AppointmentShortFileFragment pulls in the subject, participant, conversation and other
     * fragments, and several of those reuse UserFragment. GraphQL rejects a document with an
     * undefined spread. The variable names declared here must match the keys that Variables writes
     * and the argument map in Data.$responseFields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetUnenforcedAppointments($page: Int!, $perPage: Int!, $appF: AppointmentFilters, $search: String, $srt: AppointmentSortItem, $fetchFieldsType: AppointmentListFetchFields) {\n"
                    + "  unenforcedAppointments(page: $page, perPage: $perPage, filters: $appF, textSearch: $search, sort: $srt, fetchFields: $fetchFieldsType) {\n"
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
                    + "}");

    /**
     * Anonymous constant returned by name(); its string matches the operation name declared at the
     * top of QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetUnenforcedAppointments";
        }
    };

    /**
     * Assigned once in the constructor and never replaced, so a query instance always sends the
     * same variables however often it is executed.
     */
    private final GetUnenforcedAppointmentsQuery.Variables variables;

    /**
     * page and perPage are primitives and are always sent. The four optional arguments arrive as
     * Input wrappers: Input.absent() leaves the variable out of the request entirely, while a
     * defined Input sends its value, null included.
     */
    public GetUnenforcedAppointmentsQuery(int page, int perPage,
    Input<AppointmentFilters> appF,
    Input<String> search,
    Input<AppointmentSortItem> srt,
    Input<AppointmentListFetchFields> fetchFieldsType) {
        // Only the wrappers are checked here; an Input holding null is accepted and becomes an
        // explicit null variable. A bare null fails at once, which is needed because Variables
        // reads the defined flag on every wrapper.
        Utils.checkNotNull(appF, "appF == null");
        Utils.checkNotNull(search, "search == null");
        Utils.checkNotNull(srt, "srt == null");
        Utils.checkNotNull(fetchFieldsType, "fetchFieldsType == null");
        variables = new GetUnenforcedAppointmentsQuery.Variables(page, perPage, appF, search, srt, fetchFieldsType);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetUnenforcedAppointmentsQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh Data.Mapper on each call. That mapper builds its own child mappers, so
     * mapper instances are not shared between calls.
     */
    @Override
    public ResponseFieldMapper<GetUnenforcedAppointmentsQuery.Data> responseFieldMapper() {
        return new GetUnenforcedAppointmentsQuery.Data.Mapper();
    }

    /**
     * A new Builder starts with every optional input absent and both page fields at 0.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * All four parse overloads end here. The library parser reads the JSON reply and maps its data
     * section through this operation's mapper chain.
     */
    @Override
    public Response<GetUnenforcedAppointmentsQuery.Data> parse(final BufferedSource source,
                                                               final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<GetUnenforcedAppointmentsQuery.Data> parse(final ByteString byteString,
                                                               final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so the ByteString form can reuse the BufferedSource
        // path above.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<GetUnenforcedAppointmentsQuery.Data> parse(final BufferedSource source) throws IOException {
        // Without explicit adapters, custom scalars are converted with ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<GetUnenforcedAppointmentsQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Default composition passes autoPersistQueries false and withQueryDocument true, so the
        // full QUERY_DOCUMENT text goes into the body together with the variables.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same flags as the overload above, with the default scalar adapters filled in.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
                                         final ScalarTypeAdapters scalarTypeAdapters) {
        // Lets the caller choose persisted-query mode or leave out the document text. The flags
        // are passed to the composer unchanged.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Because Data is both the raw and the wrapped type, wrapping is the identity and returns the
     * same object.
     */
    @Override
    public GetUnenforcedAppointmentsQuery.Data wrapData(GetUnenforcedAppointmentsQuery.Data data) {
        return data;
    }

    /**
     * Mutable collector of query arguments; each setter returns this for chaining, and build()
     * copies the current state into a new query. Every optional argument has two setter styles.
     * The plain setter wraps the value with Input.fromNullable, and the matching ...Input setter
     * stores an Input the caller made after a null check.
     */
    public static final class Builder {
        /**
         * Not validated. If page() is never called the query goes out with page 0, and the same
         * holds for perPage.
         */
        private int page;

        private int perPage;

        /**
         * Absent by default, so an argument the caller never touches is left out of both valueMap
         * and the marshalled variables, rather than being sent as null.
         */
        private Input<AppointmentFilters> appF = Input.absent();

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

        public Builder appF(AppointmentFilters appF) {
            // fromNullable marks the input defined even when the value is null. So appF(null)
            // sends an explicit null filter, unlike never calling appF();
            // appFInput(Input.absent()) returns to leaving it out.
            this.appF = Input.fromNullable(appF);
            return this;
        }

        public Builder search(String search) {
            // Same rule as appF: search(null) sends an explicit null text search rather than
            // omitting the variable.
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

        public Builder appFInput(Input<AppointmentFilters> appF) {
            // Rejects a null wrapper only; the wrapper itself may be absent or may carry a null
            // value.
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
         * Passes the current fields to the constructor, which repeats the wrapper null checks. The
         * Builder stays usable, so further setter calls and another build() produce a second query
         * without changing the first.
         */
        public GetUnenforcedAppointmentsQuery build() {
            return new GetUnenforcedAppointmentsQuery(page, perPage, appF, search, srt, fetchFieldsType);
        }
    }

    /**
     * Frozen argument set of one query. It keeps the typed values for the accessors and, alongside
     * them, an insertion-ordered map built in the constructor. The marshaller derives the wire
     * form again from the typed fields, so both views follow the same rule: an optional argument
     * is included only when its Input is defined.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps the order page, perPage, then each defined optional in declaration
         * order.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final int page;

        private final int perPage;

        private final Input<AppointmentFilters> appF;

        private final Input<String> search;

        private final Input<AppointmentSortItem> srt;

        private final Input<AppointmentListFetchFields> fetchFieldsType;

        Variables(int page, int perPage, Input<AppointmentFilters> appF,
                  Input<String> search, Input<AppointmentSortItem> srt,
                  Input<AppointmentListFetchFields> fetchFieldsType) {
            this.page = page;
            this.perPage = perPage;
            this.appF = appF;
            this.search = search;
            this.srt = srt;
            this.fetchFieldsType = fetchFieldsType;
            // page and perPage are always present; the map holds them as boxed Integer values.
            this.valueMap.put("page", page);
            this.valueMap.put("perPage", perPage);
            // Example: arguments (2, 20, absent, Input.fromNullable("flu"), absent,
            // Input.fromNullable(null)) yield {page=2, perPage=20, search=flu,
            // fetchFieldsType=null}. appF and srt are skipped because they are not defined, while
            // the defined-null fetch type still gets a key.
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
                // The map stores the enum constant itself; only the marshaller converts it to its
                // raw string.
                this.valueMap.put("fetchFieldsType", fetchFieldsType.value);
            }
        }

        public int page() {
            return page;
        }

        public int perPage() {
            return perPage;
        }

        public Input<AppointmentFilters> appF() {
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

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the map built in the constructor; callers cannot add or remove
            // variables through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the request variables in the same order and under the same names as valueMap,
            // but converts nested types to wire form. Filter and sort objects go through their own
            // marshallers, and the fetch-fields enum goes through rawValue().
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeInt("page", page);
                    writer.writeInt("perPage", perPage);
                    if (appF.defined) {
                        // A defined Input with a null value is written as an explicit null rather
                        // than skipped, so the server sees the variable present with no value.
                        writer.writeObject("appF", appF.value != null ? appF.value.marshaller() : null);
                    }
                    if (search.defined) {
                        writer.writeString("search", search.value);
                    }
                    if (srt.defined) {
                        writer.writeObject("srt", srt.value != null ? srt.value.marshaller() : null);
                    }
                    if (fetchFieldsType.defined) {
                        // The enum travels as its raw string rather than the Java constant, so the
                        // server receives the schema's enum value.
                        writer.writeString("fetchFieldsType", fetchFieldsType.value != null ? fetchFieldsType.value.rawValue() : null);
                    }
                }
            };
        }
    }

    /**
     * Data from the response after executing this GraphQL operation
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the single root field. Its argument map points each schema argument at a query
         * variable: filters to appF, textSearch to search, sort to srt, fetchFields to
         * fetchFieldsType. The false flag marks the field non-optional, matching the null check in
         * the constructor. The mapper and the marshaller both address this descriptor as entry 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("unenforcedAppointments", "unenforcedAppointments", new UnmodifiableMapBuilder<String, Object>(6)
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

        final GetUnenforcedAppointmentsQuery.UnenforcedAppointments unenforcedAppointments;

        /**
         * Cached toString text; volatile so a value computed by one thread is visible to the
         * others.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Set only after $hashCode has been written. Because both are volatile, a thread that sees
         * the flag true also sees the stored hash. Two threads may both compute the hash, which
         * does no harm because the result is the same.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(GetUnenforcedAppointmentsQuery.UnenforcedAppointments unenforcedAppointments) {
            // The root field is required, so a reply whose unenforcedAppointments is null fails
            // here rather than producing a Data with a null child.
            this.unenforcedAppointments = Utils.checkNotNull(unenforcedAppointments, "unenforcedAppointments == null");
        }

        public GetUnenforcedAppointmentsQuery.UnenforcedAppointments unenforcedAppointments() {
            return this.unenforcedAppointments;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the root object under its descriptor and leaves the nested content to
                    // UnenforcedAppointments' marshaller.
                    writer.writeObject($responseFields[0], unenforcedAppointments.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards; it embeds the nested object's
            // toString, which is itself cached.
            if ($toString == null) {
                $toString = "Data{"
                        + "unenforcedAppointments=" + unenforcedAppointments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Uses instanceof rather than exact class equality, so a subclass instance compares
            // equal when its field matches.
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.unenforcedAppointments.equals(that.unenforcedAppointments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same mixing scheme used by every class here: start at 1, then for each field
            // multiply by 1000003 and XOR in the field's hash. With one field whose hash is 5, the
            // result is 1000003 ^ 5 = 1000006.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= unenforcedAppointments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Top of the mapper chain returned by responseFieldMapper(). It keeps one
         * UnenforcedAppointments.Mapper and reuses it for the single root object.
         */
        public static final class Mapper implements ResponseFieldMapper<GetUnenforcedAppointmentsQuery.Data> {
            final GetUnenforcedAppointmentsQuery.UnenforcedAppointments.Mapper unenforcedAppointmentsFieldMapper = new GetUnenforcedAppointmentsQuery.UnenforcedAppointments.Mapper();

            @Override
            public GetUnenforcedAppointmentsQuery.Data map(ResponseReader reader) {
                // readObject moves the reader into the nested JSON object and hands it to the
                // child mapper. The result goes to the Data constructor, which enforces non-null.
                final GetUnenforcedAppointmentsQuery.UnenforcedAppointments unenforcedAppointments = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetUnenforcedAppointmentsQuery.UnenforcedAppointments>() {
                    @Override
                    public GetUnenforcedAppointmentsQuery.UnenforcedAppointments read(ResponseReader reader) {
                        return unenforcedAppointmentsFieldMapper.map(reader);
                    }
                });
                return new GetUnenforcedAppointmentsQuery.Data(unenforcedAppointments);
            }
        }
    }

    /**
     * One page of results: the edges on that page plus totalCount, where both edges and totalCount
     * may be null.
     */
    public static class UnenforcedAppointments {
        /**
         * Order matters, because the mapper and marshaller address these descriptors by index: 0
         * for __typename, 1 for edges, 2 for totalCount. The true flags mark edges and totalCount
         * optional, while __typename is required.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final List<GetUnenforcedAppointmentsQuery.Edge> edges;

        final Integer totalCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public UnenforcedAppointments(String __typename, List<GetUnenforcedAppointmentsQuery.Edge> edges,
                                      Integer totalCount) {
            // Only __typename is enforced. A missing edges list or count is stored as null rather
            // than replaced with an empty list or zero, so callers must check both.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.edges = edges;
            this.totalCount = totalCount;
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         * Get a list of edges.
         */
        public List<GetUnenforcedAppointmentsQuery.Edge> edges() {
            return this.edges;
        }

        /**
         * Get a total number of appointments.
         */
        public Integer totalCount() {
            return this.totalCount;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Each edge is written as a nested object through its own marshaller, keeping
                    // list order.
                    writer.writeList($responseFields[1], edges, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List parameter is cast back to Edge; the list handed to this
                            // writer is this object's edges field.
                            for (GetUnenforcedAppointmentsQuery.Edge $item : (List<GetUnenforcedAppointmentsQuery.Edge>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // A null totalCount is passed to the writer unchanged, producing a null int
                    // field.
                    writer.writeInt($responseFields[2], totalCount);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "UnenforcedAppointments{"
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
            if (o instanceof UnenforcedAppointments) {
                UnenforcedAppointments that = (UnenforcedAppointments) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null. The nullable fields use null-safe comparison, so two pages with null
                // edges count as equal when the other fields match.
                return this.__typename.equals(that.__typename)
                        && (this.edges == null ? that.edges == null : this.edges.equals(that.edges))
                        && (this.totalCount == null ? that.totalCount == null : this.totalCount.equals(that.totalCount));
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
                // Null fields contribute 0, matching the null handling in equals, so objects that
                // compare equal also hash alike.
                h ^= (edges == null) ? 0 : edges.hashCode();
                h *= 1000003;
                h ^= (totalCount == null) ? 0 : totalCount.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Second link in the mapper chain; one Edge.Mapper is held and reused for every list item.
         */
        public static final class Mapper implements ResponseFieldMapper<GetUnenforcedAppointmentsQuery.UnenforcedAppointments> {
            final GetUnenforcedAppointmentsQuery.Edge.Mapper edgeFieldMapper = new GetUnenforcedAppointmentsQuery.Edge.Mapper();

            @Override
            public GetUnenforcedAppointmentsQuery.UnenforcedAppointments map(ResponseReader reader) {
                // Reads the three fields in descriptor order, each through its own descriptor.
                final String __typename = reader.readString($responseFields[0]);
                // Each list item is read as an object and mapped by the shared Edge.Mapper. A page
                // of 20 edges therefore yields 20 Edge objects in the order the server sent them.
                final List<GetUnenforcedAppointmentsQuery.Edge> edges = reader.readList($responseFields[1], new ResponseReader.ListReader<GetUnenforcedAppointmentsQuery.Edge>() {
                    @Override
                    public GetUnenforcedAppointmentsQuery.Edge read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GetUnenforcedAppointmentsQuery.Edge>() {
                            @Override
                            public GetUnenforcedAppointmentsQuery.Edge read(ResponseReader reader) {
                                return edgeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // readInt returns a boxed Integer, so a missing or null count stays null instead
                // of becoming 0.
                final Integer totalCount = reader.readInt($responseFields[2]);
                return new GetUnenforcedAppointmentsQuery.UnenforcedAppointments(__typename, edges, totalCount);
            }
        }
    }

    /**
     * One result row, holding a nullable Appointment under its own __typename.
     */
    public static class Edge {
        /**
         * Index 0 is the required __typename and index 1 is the optional appointment object; the
         * mapper and marshaller both rely on that order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("appointment", "appointment", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final GetUnenforcedAppointmentsQuery.Appointment appointment;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Edge(String __typename, GetUnenforcedAppointmentsQuery.Appointment appointment) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.appointment = appointment;
        }

        public String __typename() {
            return this.__typename;
        }

        public GetUnenforcedAppointmentsQuery.Appointment appointment() {
            return this.appointment;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // A null appointment is written as an explicit null object instead of calling
                    // a marshaller on null.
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
                // The appointment is compared null-safely because the descriptor allows it to be
                // missing.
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
                h ^= (appointment == null) ? 0 : appointment.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetUnenforcedAppointmentsQuery.Edge> {
            /**
             * Holds one Appointment.Mapper, reused for every edge that the list reader maps.
             */
            final GetUnenforcedAppointmentsQuery.Appointment.Mapper appointmentFieldMapper = new GetUnenforcedAppointmentsQuery.Appointment.Mapper();

            @Override
            public GetUnenforcedAppointmentsQuery.Edge map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Nested object read; a null appointment in the reply stays null, since the field
                // is declared optional.
                final GetUnenforcedAppointmentsQuery.Appointment appointment = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetUnenforcedAppointmentsQuery.Appointment>() {
                    @Override
                    public GetUnenforcedAppointmentsQuery.Appointment read(ResponseReader reader) {
                        return appointmentFieldMapper.map(reader);
                    }
                });
                return new GetUnenforcedAppointmentsQuery.Edge(__typename, appointment);
            }
        }
    }

    /**
     * Appointment node whose content lives in the spread AppointmentShortFileFragment. The class
     * itself keeps only __typename and a Fragments holder.
     */
    public static class Appointment {
        /**
         * Entry 0 describes the required __typename that the mapper reads and the marshaller
         * writes.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final GetUnenforcedAppointmentsQuery.Appointment.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Appointment(String __typename,
                           GetUnenforcedAppointmentsQuery.Appointment.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Fragments is required, so every Appointment carries its fragment data.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public GetUnenforcedAppointmentsQuery.Appointment.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The fragment writes into the same writer instead of a nested object. Its
                    // fields therefore appear beside __typename, mirroring the inline spread in
                    // the query.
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
                // Equality compares the fragment holder, so it depends on
                // AppointmentShortFileFragment's own equals.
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

        /**
         * Reads __typename, then hands the same reader, still positioned on the appointment
         * object, to Fragments.Mapper. The fragment's fields are thus read from the same JSON
         * object rather than from a child.
         */
        public static final class Mapper implements ResponseFieldMapper<GetUnenforcedAppointmentsQuery.Appointment> {
            final GetUnenforcedAppointmentsQuery.Appointment.Fragments.Mapper fragmentsFieldMapper = new GetUnenforcedAppointmentsQuery.Appointment.Fragments.Mapper();

            @Override
            public GetUnenforcedAppointmentsQuery.Appointment map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final GetUnenforcedAppointmentsQuery.Appointment.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new GetUnenforcedAppointmentsQuery.Appointment(__typename, fragments);
            }
        }

        /**
         * Holder for the fragments spread on this selection. Here there is exactly one,
         * AppointmentShortFileFragment, and the constructor makes it required.
         */
        public static class Fragments {
            final AppointmentShortFileFragment appointmentShortFileFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(AppointmentShortFileFragment appointmentShortFileFragment) {
                this.appointmentShortFileFragment = Utils.checkNotNull(appointmentShortFileFragment, "appointmentShortFileFragment == null");
            }

            public AppointmentShortFileFragment appointmentShortFileFragment() {
                return this.appointmentShortFileFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's fields into the current object
                        // rather than nesting them under a key.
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
                // Same single-field hash scheme as Data, cached behind the volatile flag.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= appointmentShortFileFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<GetUnenforcedAppointmentsQuery.Appointment.Fragments> {
                /**
                 * Fragment descriptor keyed on __typename with an empty condition list, so the
                 * fragment is read for every appointment whatever its concrete type name.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * One AppointmentShortFileFragment mapper per Fragments.Mapper, reused for every
                 * appointment this mapper reads.
                 */
                final AppointmentShortFileFragment.Mapper appointmentShortFileFragmentFieldMapper = new AppointmentShortFileFragment.Mapper();

                @Override
                public GetUnenforcedAppointmentsQuery.Appointment.Fragments map(ResponseReader reader) {
                    // readFragment applies the descriptor and runs the shared fragment mapper on
                    // the current object. The result goes to the Fragments constructor, which
                    // rejects null.
                    final AppointmentShortFileFragment appointmentShortFileFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentShortFileFragment>() {
                        @Override
                        public AppointmentShortFileFragment read(ResponseReader reader) {
                            return appointmentShortFileFragmentFieldMapper.map(reader);
                        }
                    });
                    return new GetUnenforcedAppointmentsQuery.Appointment.Fragments(appointmentShortFileFragment);
                }
            }
        }
    }
}
