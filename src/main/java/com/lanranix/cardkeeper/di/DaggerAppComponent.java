/*
 * Builds the dependency graph. The constructor creates one Provider per binding, each from
 * providers assigned before it. DoubleCheck marks singletons, and every other provider makes a new
 * object on each get. inject hands the application a DispatchingAndroidInjector that knows only
 * CardKeeperActivity, whose subcomponent gives each activity a fresh ViewModelFactory and
 * BuildInfo. pkPassService and pkPassApi serve callers outside injection, such as the worker
 * factory.
 */
package com.lanranix.cardkeeper.di;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import com.lanranix.cardkeeper.CardKeeperApplication;
import com.lanranix.cardkeeper.barcode.db.BarcodeDatabase;
import com.lanranix.cardkeeper.barcode.db.ScannedCodeDao;
import com.lanranix.cardkeeper.barcode.handler.ScannedCodeHandler_Factory;
import com.lanranix.cardkeeper.barcode.service.ScannedCodeService;
import com.lanranix.cardkeeper.common.BuildInfo;
import com.lanranix.cardkeeper.data.repository.SavedItemRepository;
import com.lanranix.cardkeeper.data.repository.SavedItemRepository_Factory;
import com.lanranix.cardkeeper.pkpass.api.PkPassApi;
import com.lanranix.cardkeeper.pkpass.db.PkPassDao;
import com.lanranix.cardkeeper.pkpass.db.PkPassDatabase;
import com.lanranix.cardkeeper.pkpass.service.PkPassService;
import com.lanranix.cardkeeper.pkpass.service.PkPassService_Factory;
import com.lanranix.cardkeeper.ui.base.CardKeeperActivity;
import com.lanranix.cardkeeper.ui.base.CardKeeperActivity_GeneratedInjector;
import com.lanranix.cardkeeper.ui.create.CreateViewModel;
import com.lanranix.cardkeeper.ui.create.CreateViewModel_Factory;
import com.lanranix.cardkeeper.ui.create.CreateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanranix.cardkeeper.ui.items.ItemsViewModel;
import com.lanranix.cardkeeper.ui.items.ItemsViewModel_Factory;
import com.lanranix.cardkeeper.ui.items.ItemsViewModel_HiltModules;
import com.lanranix.cardkeeper.ui.open.ImportScreenViewModel;
import com.lanranix.cardkeeper.ui.open.ImportScreenViewModel_Factory;
import com.lanranix.cardkeeper.ui.open.ImportScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanranix.cardkeeper.ui.pkpassDetail.PkPassViewModel;
import com.lanranix.cardkeeper.ui.pkpassDetail.PkPassViewModel_Factory;
import com.lanranix.cardkeeper.ui.pkpassDetail.PkPassViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanranix.cardkeeper.ui.scan.ScanViewModel;
import com.lanranix.cardkeeper.ui.scan.ScanViewModel_Factory;
import com.lanranix.cardkeeper.ui.scan.ScanViewModel_HiltModules;
import com.lanranix.cardkeeper.ui.scannedCode.ScannedCodeViewModel;
import com.lanranix.cardkeeper.ui.scannedCode.ScannedCodeViewModel_Factory;
import com.lanranix.cardkeeper.ui.scannedCode.ScannedCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.lanranix.cardkeeper.util.ImportWorkManager;
import com.lanranix.cardkeeper.util.ImportWorkManager_Factory;
import com.lanranix.cardkeeper.util.PassWorkManager;
import com.lanranix.cardkeeper.util.PassWorkManager_Factory;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * AppComponent's implementation, written by hand in the form Dagger generates (no annotation
 * processor runs in this build). Databases, the HTTP client and the API are singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns the same Context passed to the factory on every get.
   */
  private final Provider<Context> contextProvider;

  /**
   * Unscoped, so each get asks AppModule for a new BuildInfo.
   */
  private final Provider<BuildInfo> buildInfoProvider;

  /**
   * DoubleCheck makes this a lazy singleton: built on the first get, then reused.
   */
  private final Provider<BarcodeDatabase> barcodeDatabaseProvider;

  /**
   * Unscoped, but the database caches its DAO, so every get yields the same ScannedCodeDao.
   */
  private final Provider<ScannedCodeDao> scannedCodeDaoProvider;

  private final Provider<ScannedCodeService> scannedCodeServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PkPassDatabase> pkPassDatabaseProvider;

  private final Provider<PkPassDao> pkPassDaoProvider;

  private final Provider<PkPassService> pkPassServiceProvider;

  /**
   * Log level for the HTTP client, chosen by PkPassModule from BuildInfo.
   */
  private final Provider<HttpLoggingInterceptor.Level> levelProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<PkPassApi> passApiProvider;

  private final Provider<SavedItemRepository> savedItemRepositoryProvider;

  private final Provider<ImportWorkManager> importWorkManagerProvider;

  private final Provider<PassWorkManager> passWorkManagerProvider;

  private final Provider<BindingsModule_ContributesCardKeeperActivity.CardKeeperActivitySubcomponent.Factory> cardKeeperActivitySubcomponentFactoryProvider;

  private DaggerAppComponent(Context context, AppModule appModule) {
    this.contextProvider = InstanceFactory.create(context);
    this.buildInfoProvider = AppModule_ProvideBuildInfoFactory.create(appModule);
    this.barcodeDatabaseProvider = DoubleCheck.provider(BarcodeModule_Companion_ProvideDatabaseFactory.create(contextProvider));
    this.scannedCodeDaoProvider = BarcodeModule_Companion_ProvideScannedCodeDaoFactory.create(barcodeDatabaseProvider);
    // The raw cast lets the ScannedCodeHandler provider serve as a ScannedCodeService provider; a
    // new handler is built on each get.
    this.scannedCodeServiceProvider = (Provider) ScannedCodeHandler_Factory.create(scannedCodeDaoProvider);
    this.gsonProvider = DoubleCheck.provider(GsonModule_Companion_ProvideGsonFactory.create());
    this.pkPassDatabaseProvider = DoubleCheck.provider(PkPassModule_Companion_ProvideDatabaseFactory.create(contextProvider));
    this.pkPassDaoProvider = PkPassModule_Companion_ProvidePkPassDaoFactory.create(pkPassDatabaseProvider);
    // PkPassService is unscoped: each get builds a new one over the DAO provider of the shared
    // PkPassDatabase and the singleton Gson.
    this.pkPassServiceProvider = PkPassService_Factory.create(contextProvider, pkPassDaoProvider, gsonProvider);
    this.levelProvider = PkPassModule_Companion_ProvideLevelFactory.create(buildInfoProvider);
    // Client, Retrofit and API are singletons built in a chain: the API needs Retrofit, which
    // needs the client and the shared Gson.
    this.okHttpProvider = DoubleCheck.provider(PkPassModule_Companion_ProvideOkHttpFactory.create(levelProvider));
    this.retrofitProvider = DoubleCheck.provider(PkPassModule_Companion_ProvideRetrofitFactory.create(okHttpProvider, gsonProvider));
    this.passApiProvider = DoubleCheck.provider(PkPassModule_Companion_ProvidePassApiFactory.create(retrofitProvider));
    this.savedItemRepositoryProvider = SavedItemRepository_Factory.create(scannedCodeServiceProvider, pkPassServiceProvider);
    // The two work managers are unscoped and need only the context.
    this.importWorkManagerProvider = ImportWorkManager_Factory.create(contextProvider);
    this.passWorkManagerProvider = PassWorkManager_Factory.create(contextProvider);
    // A method reference to the inner factory's constructor; each get yields a new factory bound
    // to this component.
    this.cardKeeperActivitySubcomponentFactoryProvider = CardKeeperActivitySubcomponentFactory::new;
  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(CardKeeperApplication application) {
    // Only CardKeeperActivity has an injector. The raw cast fits the provider into the map's
    // wildcard type, and the empty map means there are no string-keyed injectors, so injecting any
    // other class through androidInjector fails.
    application.setAndroidInjector(DispatchingAndroidInjector_Factory.newInstance(
        Collections.singletonMap(CardKeeperActivity.class, (Provider) cardKeeperActivitySubcomponentFactoryProvider),
        Collections.emptyMap()));
  }

  @Override
  public PkPassService pkPassService() {
    // A new PkPassService on each call, since its provider is unscoped.
    return pkPassServiceProvider.get();
  }

  @Override
  public PkPassApi pkPassApi() {
    // Always the same PkPassApi, because passApiProvider is wrapped in DoubleCheck.
    return passApiProvider.get();
  }

  /**
   * The view-model map of the *_HiltModules, keyed by class as their LazyClassKey says, with the
   * key map of their KeyModules.
   */
  private ViewModelFactory viewModelFactory() {
    // A view model class needs an entry in both maps. The lambdas call providers only when a view
    // model is created, so each view model gets its own unscoped services.
    Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
    keys.put(CreateViewModel.class, CreateViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(ItemsViewModel.class, ItemsViewModel_HiltModules.KeyModule.provide());
    keys.put(ImportScreenViewModel.class, ImportScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(PkPassViewModel.class, PkPassViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.put(ScanViewModel.class, ScanViewModel_HiltModules.KeyModule.provide());
    keys.put(ScannedCodeViewModel.class, ScannedCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    Map<Class<?>, Function1<SavedStateHandle, ViewModel>> viewModels = new LinkedHashMap<>();
    viewModels.put(CreateViewModel.class, handle -> CreateViewModel_Factory.newInstance(scannedCodeServiceProvider.get()));
    viewModels.put(ItemsViewModel.class, handle -> ItemsViewModel_Factory.newInstance(savedItemRepositoryProvider.get()));
    viewModels.put(ImportScreenViewModel.class, handle -> ImportScreenViewModel_Factory.newInstance(importWorkManagerProvider.get()));
    // Only PkPassViewModel and ScannedCodeViewModel receive the SavedStateHandle; the other
    // lambdas ignore it.
    viewModels.put(PkPassViewModel.class, handle -> PkPassViewModel_Factory.newInstance(handle, pkPassServiceProvider.get(), passWorkManagerProvider.get()));
    viewModels.put(ScanViewModel.class, handle -> ScanViewModel_Factory.newInstance(scannedCodeServiceProvider.get()));
    viewModels.put(ScannedCodeViewModel.class, handle -> ScannedCodeViewModel_Factory.newInstance(handle, scannedCodeServiceProvider.get()));
    return new ViewModelFactory(keys, viewModels);
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context context, AppModule appModule) {
      // checkNotNull throws NullPointerException, so a null argument fails here rather than later
      // inside a provider.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(appModule);
      return new DaggerAppComponent(context, appModule);
    }
  }

  private final class CardKeeperActivitySubcomponentFactory implements BindingsModule_ContributesCardKeeperActivity.CardKeeperActivitySubcomponent.Factory {
    @Override
    public BindingsModule_ContributesCardKeeperActivity.CardKeeperActivitySubcomponent create(
        CardKeeperActivity arg0) {
      // The activity is checked but not kept; the subcomponent holds no state and reads everything
      // from the outer component.
      Preconditions.checkNotNull(arg0);
      return new CardKeeperActivitySubcomponentImpl();
    }
  }

  private final class CardKeeperActivitySubcomponentImpl implements BindingsModule_ContributesCardKeeperActivity.CardKeeperActivitySubcomponent, CardKeeperActivity_GeneratedInjector {
    @Override
    public void inject(CardKeeperActivity arg0) {
      injectCardKeeperActivity(arg0);
    }

    @Override
    public void injectCardKeeperActivity(CardKeeperActivity cardKeeperActivity) {
      // Runs on every injection, so each activity instance gets a new ViewModelFactory and a new
      // BuildInfo.
      cardKeeperActivity.setViewModelFactory(viewModelFactory());
      cardKeeperActivity.setBuildInfo(buildInfoProvider.get());
    }
  }
}
