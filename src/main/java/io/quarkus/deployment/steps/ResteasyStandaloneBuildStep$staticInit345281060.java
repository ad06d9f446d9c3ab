/*
 * Prepares the REST deployment at static-init time by filling a QuarkusResteasyDeployment with
 * fixed settings. The deployment is handed to the recorder together with the base path "/api/v1".
 * deploy records the step name and calls deploy_0. deploy_0 gives every list or map property a
 * fresh empty container, except the scanned resource class names and the provider class names,
 * which it lists one by one. Nothing is read from or written to the startup context here; the
 * recorder alone receives the result.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxyArguments) {
        // No HTTP configuration is passed at this stage, unlike the boot task, which wraps
        // Config.HttpConfiguration.
        ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(new RuntimeValue<>());
        // Each setter below receives its own new container instance, so no two properties are
        // given the same list or map.
        QuarkusResteasyDeployment deployment = new QuarkusResteasyDeployment();
        deployment.setLanguageExtensions((Map) new HashMap<>());
        deployment.setResourceClasses((List) new ArrayList<>());
        deployment.setConstructedDefaultContextObjects((Map) new HashMap<>());
        deployment.setWiderRequestMatching(false);
        deployment.setDefaultContextObjects((Map) new HashMap<>());
        deployment.setDeploymentSensitiveFactoryEnabled(false);
        deployment.setRegisterBuiltin(false);
        deployment.setResourceFactories((List) new ArrayList<>());
        deployment.setUseContainerFormParams(false);
        // The initial capacity of 6 matches the six resource class names added next.
        ArrayList<Object> resourceClassNames = new ArrayList<>(6);
        resourceClassNames.add("org.galrarel.services.rest.RestRefLogResource");
        resourceClassNames.add("org.galrarel.services.rest.RestNamespaceResource");
        resourceClassNames.add("org.galrarel.services.rest.RestDiffResource");
        resourceClassNames.add("org.galrarel.services.rest.RestTreeResource");
        resourceClassNames.add("org.galrarel.services.rest.RestContentResource");
        resourceClassNames.add("org.galrarel.services.rest.RestConfigResource");
        // Resources are supplied only as class name strings in the scanned list. resourceClasses,
        // actualResourceClasses and resources all stay empty, so no Class objects or instances are
        // passed here.
        deployment.setScannedResourceClasses((List) resourceClassNames);
        deployment.setActualResourceClasses((List) new ArrayList<>());
        deployment.setJndiResources((List) new ArrayList<>());
        // The async job service gets a limit of 100 results, a pool of 100 threads, the base path
        // "/asynch/jobs" and, further down, a maximum wait of 300000. The service itself is
        // switched off four lines below, so these values are set but the service stays disabled.
        deployment.setAsyncJobServiceMaxJobResults(100);
        deployment.setAsyncJobServiceThreadPoolSize(100);
        deployment.setAsyncJobServiceBasePath("/asynch/jobs");
        deployment.setScannedResourceClassesWithBuilder((Map) new HashMap<>());
        deployment.setAsyncJobServiceEnabled(false);
        deployment.setAddCharset(true);
        // The capacity of 49 matches the number of provider names added below. The list mixes
        // exception mappers, parameter converter providers, body readers and writers, filters,
        // interceptors and features, all given as fully qualified class name strings.
        ArrayList<Object> providerClassNames = new ArrayList<>(49);
        providerClassNames.add("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.AcceptEncodingGZIPFilter");
        providerClassNames.add("org.galrarel.services.rest.ConstraintViolationExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        providerClassNames.add("io.quarkus.smallrye.opentracing.runtime.QuarkusSmallRyeTracingStandaloneVertxDynamicFeature");
        providerClassNames.add("io.quarkus.smallrye.opentracing.runtime.QuarkusSmallRyeTracingDynamicFeature");
        providerClassNames.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        providerClassNames.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        providerClassNames.add("org.galrarel.services.rest.ValidationExceptionMapper");
        providerClassNames.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        providerClassNames.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.StringTextStar");
        providerClassNames.add("org.galrarel.services.rest.NessieJaxRsJsonMappingExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        providerClassNames.add("org.galrarel.services.rest.NessieJaxRsJsonParseExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        providerClassNames.add("org.galrarel.services.rest.ContentKeyParamConverterProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.GZIPDecodingInterceptor");
        providerClassNames.add("org.galrarel.services.rest.NamespaceParamConverterProvider");
        providerClassNames.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        providerClassNames.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.GZIPEncodingInterceptor");
        providerClassNames.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        providerClassNames.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.FileProvider");
        providerClassNames.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        providerClassNames.add("org.galrarel.services.rest.NessieExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        providerClassNames.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        providerClassNames.add("org.galrarel.services.rest.InstantParamConverterProvider");
        providerClassNames.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        providerClassNames.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        providerClassNames.add("org.galrarel.services.rest.ReferenceTypeParamConverterProvider");
        providerClassNames.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        providerClassNames.add("org.galrarel.server.rest.ResteasyExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // Like the resources, providers are passed only by name; providers, actualProviderClasses
        // and scannedProviderClasses are all set to empty lists further down.
        deployment.setProviderClasses((List) providerClassNames);
        // The injector factory is given as a class name string as well, in the same way as the
        // providers.
        deployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        deployment.setResources((List) new ArrayList<>());
        // This maximum wait belongs to the async job service, which is disabled above.
        deployment.setAsyncJobServiceMaxWait(300000L);
        deployment.setJndiComponentResources((List) new ArrayList<>());
        deployment.setMediaTypeMappings((Map) new HashMap<>());
        deployment.setUnwrappedExceptions((List) new ArrayList<>());
        deployment.setActualProviderClasses((List) new ArrayList<>());
        deployment.setScannedProviderClasses((List) new ArrayList<>());
        deployment.setScannedJndiComponentResources((List) new ArrayList<>());
        // Security is switched off at the deployment level; role checks are handled by separately
        // recorded security checks rather than by this setting.
        deployment.setSecurityEnabled(false);
        deployment.setProperties((Map) new TreeMap<>());
        deployment.setProviders((List) new ArrayList<>());
        // This is the only point where the deployment is handed over, so every setter above must
        // run before this call.
        recorder.staticInit((ResteasyDeployment) deployment, "/api/v1");
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
