// Stands in for the app's server: runs the app's GraphQL documents against the app's schema.
package com.elravia.telemed.backend;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphQLError;
import graphql.GraphqlErrorBuilder;
import graphql.execution.AsyncExecutionStrategy;
import graphql.execution.AsyncSerialExecutionStrategy;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.execution.SubscriptionExecutionStrategy;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FieldDefinition;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.ObjectField;
import graphql.language.ObjectTypeDefinition;
import graphql.language.ObjectValue;
import graphql.language.OperationTypeDefinition;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.language.VariableReference;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.PropertyDataFetcher;
import graphql.schema.idl.TypeUtil;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.ScalarInfo;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.TypeRuntimeWiring;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.function.Consumer;

/**
 * Builds an executable schema from the SDL the app's codegen uses. Each resolver is a
 * DataFetcher registered for "Type.field" (Query, Mutation and Subscription name the root
 * types); every other field is read from the Map (or bean) its parent resolved to, under the
 * field's name. Custom scalars pass their values through; interfaces and unions resolve by the
 * "__typename" entry of the value.
 */
public final class GraphQlEngine {

    /** Where the resolver classes register their DataFetchers. */
    public static final class Wiring {
        public final Store store;
        public final PubSub pubSub;
        final Map<String, DataFetcher<?>> fetchers = new LinkedHashMap<>();

        Wiring(Store store, PubSub pubSub) {
            this.store = store;
            this.pubSub = pubSub;
        }

        public void query(String field, DataFetcher<?> fetcher) {
            field("Query", field, fetcher);
        }

        public void mutation(String field, DataFetcher<?> fetcher) {
            field("Mutation", field, fetcher);
        }

        public void subscription(String field, DataFetcher<?> fetcher) {
            field("Subscription", field, fetcher);
        }

        public void field(String type, String field, DataFetcher<?> fetcher) {
            fetchers.put(type + "." + field, fetcher);
        }
    }

    private final Store store;
    private final GraphQL graphQL;

    GraphQlEngine(String sdl, Store store, PubSub pubSub, List<Consumer<Wiring>> resolvers) {
        this.store = store;
        TypeDefinitionRegistry registry = new SchemaParser().parse(sdl);
        Wiring wiring = new Wiring(store, pubSub);
        resolvers.forEach(r -> r.accept(wiring));

        Map<String, String> roots = new LinkedHashMap<>();
        roots.put("Query", "Query");
        roots.put("Mutation", "Mutation");
        roots.put("Subscription", "Subscription");
        registry.schemaDefinition().ifPresent(schema -> {
            for (OperationTypeDefinition op : schema.getOperationTypeDefinitions()) {
                String key = op.getName().substring(0, 1).toUpperCase(Locale.ROOT) + op.getName().substring(1);
                roots.put(key, op.getTypeName().getName());
            }
        });

        RuntimeWiring.Builder runtime = RuntimeWiring.newRuntimeWiring();
        registry.scalars().keySet().stream()
                .filter(name -> !ScalarInfo.isGraphqlSpecifiedScalar(name))
                .forEach(name -> runtime.scalar(passThroughScalar(name)));
        TypeResolver byTypename = env -> {
            Object value = env.getObject();
            Object typename = value instanceof Map ? ((Map<?, ?>) value).get("__typename") : null;
            return typename == null ? null : env.getSchema().getObjectType(String.valueOf(typename));
        };
        registry.getTypes(graphql.language.InterfaceTypeDefinition.class)
                .forEach(t -> runtime.type(TypeRuntimeWiring.newTypeWiring(t.getName()).typeResolver(byTypename)));
        registry.getTypes(graphql.language.UnionTypeDefinition.class)
                .forEach(t -> runtime.type(TypeRuntimeWiring.newTypeWiring(t.getName()).typeResolver(byTypename)));

        // Fields whose type is a stored entity (Views.REFERENCES): a stored reference such as
        // {"userId": "1001"} becomes the stored entry.
        for (ObjectTypeDefinition type : registry.getTypes(ObjectTypeDefinition.class)) {
            for (FieldDefinition field : type.getFieldDefinitions()) {
                String key = type.getName() + "." + field.getName();
                String fieldType = TypeUtil.unwrapAll(field.getType()).getName();
                if (Views.REFERENCES.containsKey(fieldType) && !wiring.fetchers.containsKey(key)) {
                    PropertyDataFetcher<Object> property = PropertyDataFetcher.fetching(field.getName());
                    wiring.fetchers.put(key, env -> Views.ref(store, fieldType, property.get(env)));
                }
            }
        }

        Map<String, Map<String, DataFetcher<?>>> byType = new LinkedHashMap<>();
        List<String> unknown = new ArrayList<>();
        wiring.fetchers.forEach((key, fetcher) -> {
            int dot = key.indexOf('.');
            String type = roots.getOrDefault(key.substring(0, dot), key.substring(0, dot));
            String field = key.substring(dot + 1);
            if (fieldsOf(registry, type).contains(field)) {
                byType.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(field, fetcher);
            } else {
                unknown.add(key);
            }
        });
        if (!unknown.isEmpty()) {
            System.err.println("backend: resolvers for fields the schema lacks (unused): " + unknown);
        }
        // A root field with no resolver answers with an error that names it.
        for (String type : roots.values()) {
            for (String field : fieldsOf(registry, type)) {
                Map<String, DataFetcher<?>> fetchers = byType.computeIfAbsent(type, k -> new LinkedHashMap<>());
                if (!fetchers.containsKey(field)) {
                    String name = type + "." + field;
                    fetchers.put(field, env -> {
                        throw new ApiError(ApiError.INTERNAL, 501, name + " is not served by the stand-in backend");
                    });
                }
            }
        }
        byType.forEach((type, fetchers) -> {
            TypeRuntimeWiring.Builder typeWiring = TypeRuntimeWiring.newTypeWiring(type);
            fetchers.forEach(typeWiring::dataFetcher);
            runtime.type(typeWiring);
        });

        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(registry, runtime.build());
        DataFetcherExceptionHandler errors = GraphQlEngine::toError;
        graphQL = GraphQL.newGraphQL(schema)
                .queryExecutionStrategy(new AsyncExecutionStrategy(errors))
                .mutationExecutionStrategy(new AsyncSerialExecutionStrategy(errors))
                .subscriptionExecutionStrategy(new SubscriptionExecutionStrategy(errors))
                .build();
    }

    /**
     * Runs one document. For a subscription the result's data is a Publisher of
     * ExecutionResults, one per change.
     */
    public ExecutionResult execute(String query, String operationName, Map<String, Object> variables, RequestContext context) {
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(query == null ? "" : query)
                .operationName(operationName == null || operationName.isEmpty() ? null : operationName)
                .variables(variables == null ? Map.of() : variables)
                .graphQLContext(Map.of(RequestContext.class, context))
                .build();
        synchronized (store) {
            return graphQL.execute(input);
        }
    }

    private static Set<String> fieldsOf(TypeDefinitionRegistry registry, String type) {
        Set<String> fields = new LinkedHashSet<>();
        registry.getType(type, ObjectTypeDefinition.class)
                .ifPresent(t -> t.getFieldDefinitions().forEach(f -> fields.add(f.getName())));
        registry.objectTypeExtensions().getOrDefault(type, List.of())
                .forEach(t -> t.getFieldDefinitions().forEach(f -> fields.add(f.getName())));
        return fields;
    }

    private static CompletableFuture<DataFetcherExceptionHandlerResult> toError(
            graphql.execution.DataFetcherExceptionHandlerParameters parameters) {
        Throwable thrown = parameters.getException();
        while (thrown instanceof CompletionException && thrown.getCause() != null) thrown = thrown.getCause();
        ApiError apiError;
        if (thrown instanceof ApiError) {
            apiError = (ApiError) thrown;
        } else {
            System.err.println("backend: resolver failed at " + parameters.getPath());
            thrown.printStackTrace();
            apiError = new ApiError(ApiError.INTERNAL, 500, String.valueOf(thrown));
        }
        GraphQLError error = GraphqlErrorBuilder.newError()
                .message(apiError.getMessage())
                .location(parameters.getSourceLocation())
                .path(parameters.getPath())
                .extensions(apiError.extensions())
                .build();
        return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build());
    }

    private static GraphQLScalarType passThroughScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value, GraphQLContext context, Locale locale) {
                return value;
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale) {
                return input;
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                return literal(input, variables);
            }
        }).build();
    }

    private static Object literal(Value<?> value, CoercedVariables variables) {
        if (value instanceof StringValue) return ((StringValue) value).getValue();
        if (value instanceof IntValue) return ((IntValue) value).getValue().longValue();
        if (value instanceof FloatValue) return ((FloatValue) value).getValue().doubleValue();
        if (value instanceof BooleanValue) return ((BooleanValue) value).isValue();
        if (value instanceof EnumValue) return ((EnumValue) value).getName();
        if (value instanceof VariableReference) return variables.get(((VariableReference) value).getName());
        if (value instanceof ArrayValue) {
            List<Object> list = new ArrayList<>();
            for (Value<?> v : ((ArrayValue) value).getValues()) list.add(literal(v, variables));
            return list;
        }
        if (value instanceof ObjectValue) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (ObjectField f : ((ObjectValue) value).getObjectFields()) map.put(f.getName(), literal(f.getValue(), variables));
            return map;
        }
        return null;
    }
}
