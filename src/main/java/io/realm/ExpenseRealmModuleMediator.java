/*
 * Connects each of eleven expense-report model classes to its matching Realm proxy class, so that
 * the Realm library can handle schema setup, object creation, copying, insertion and JSON import
 * without knowing the concrete types. Every operation follows one pattern: work out the model
 * class, compare it with equals against the eleven classes, and forward to the static method of
 * the matching proxy. The model class comes from a Class argument, a class name, or an object's
 * runtime class, stepping up one level when the object is a proxy. A class matching no branch ends
 * in the exception built by the inherited getMissingProxyClassException. The immutable
 * MODEL_CLASSES set is the only shared state held here, and newInstance also fills and clears
 * BaseRealm's object context around building a proxy.
 */
package io.realm;

import android.util.JsonReader;

import com.zenrarel.qdf.expensereports.model.Category;
import com.zenrarel.qdf.expensereports.model.CategoryScreenNumber;
import com.zenrarel.qdf.expensereports.model.CostCenter;
import com.zenrarel.qdf.expensereports.model.Currency;
import com.zenrarel.qdf.expensereports.model.Expense;
import com.zenrarel.qdf.expensereports.model.ExpenseReport;
import com.zenrarel.qdf.expensereports.model.Guest;
import com.zenrarel.qdf.expensereports.model.InternalGuest;
import com.zenrarel.qdf.expensereports.model.Typology;
import com.zenrarel.qdf.expensereports.model.Vehicle;
import com.zenrarel.qdf.expensereports.model.Zone;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class ExpenseRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the eleven model classes this module knows; getModelClasses hands out this same
     * instance on every call, and the unmodifiable wrapper stops callers from adding or removing
     * entries.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 11 passed to HashSet rounds its backing table up to 16 buckets with a resize
        // threshold of 16 * 0.75 = 12, so the eleven additions below never trigger a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(11);
        // The order of additions does not matter for a HashSet; what matters is that this list,
        // the schema map and every dispatch chain name the same classes.
        modelClasses.add(Zone.class);
        modelClasses.add(Vehicle.class);
        modelClasses.add(Typology.class);
        modelClasses.add(InternalGuest.class);
        modelClasses.add(Guest.class);
        modelClasses.add(ExpenseReport.class);
        modelClasses.add(Expense.class);
        modelClasses.add(Currency.class);
        modelClasses.add(CostCenter.class);
        modelClasses.add(CategoryScreenNumber.class);
        modelClasses.add(Category.class);
        // The wrapping happens only after all adds are done, and the local modelClasses reference
        // goes out of scope with the static block, so the unmodifiable view is the only way left
        // to reach the set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, one entry per model class, keyed by the same eleven
     * classes as MODEL_CLASSES; as with the set, capacity 11 holds them without rehashing, and
     * callers may change the returned map without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(11);
        // Each value comes from the proxy's static getExpectedObjectSchemaInfo, for example
        // Zone.class pairs with the Zone proxy's info; leaving a put out would leave that model
        // absent from the expected schema.
        infoMap.put(Zone.class, com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Vehicle.class, com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Typology.class, com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InternalGuest.class, com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Guest.class, com_zenrarel_qdf_expensereports_model_GuestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExpenseReport.class, com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Expense.class, com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Currency.class, com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CostCenter.class, com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CategoryScreenNumber.class, com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Category.class, com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Runs checkClass first, then selects the proxy by exact class equality, so only the model
     * classes themselves match here, not proxy subclasses of them. The chosen proxy builds its
     * column info from the supplied schemaInfo, and a class that passes checkClass but matches no
     * branch reaches getMissingProxyClassException.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Each comparison is against a distinct class with equals, so the order of the branches
        // has no effect on which one is taken.
        if (clazz.equals(Zone.class)) {
            return com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Vehicle.class)) {
            return com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Typology.class)) {
            return com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InternalGuest.class)) {
            return com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Guest.class)) {
            return com_zenrarel_qdf_expensereports_model_GuestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExpenseReport.class)) {
            return com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Expense.class)) {
            return com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Currency.class)) {
            return com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CostCenter.class)) {
            return com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            return com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Category.class)) {
            return com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only by a class that equals none of the eleven models; the inherited helper
            // builds the exception and it is thrown from here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its short, unqualified name, for example Expense.class gives
     * "Expense". getClazzImpl accepts exactly these strings, so the two methods form a round trip,
     * and a name changed in one chain must be changed in the other.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Zone.class)) {
            return "Zone";
        } else if (clazz.equals(Vehicle.class)) {
            return "Vehicle";
        } else if (clazz.equals(Typology.class)) {
            return "Typology";
        } else if (clazz.equals(InternalGuest.class)) {
            return "InternalGuest";
        } else if (clazz.equals(Guest.class)) {
            return "Guest";
        } else if (clazz.equals(ExpenseReport.class)) {
            return "ExpenseReport";
        } else if (clazz.equals(Expense.class)) {
            return "Expense";
        } else if (clazz.equals(Currency.class)) {
            return "Currency";
        } else if (clazz.equals(CostCenter.class)) {
            return "CostCenter";
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            return "CategoryScreenNumber";
        } else if (clazz.equals(Category.class)) {
            return "Category";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The reverse of getSimpleClassNameImpl: the string is compared with equals, which is
     * case-sensitive and whole-string, so "ExpenseReport" gives ExpenseReport.class, "Expense"
     * gives Expense.class, and "expense" matches nothing and reaches the exception.
     */
    @SuppressWarnings("cast")
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs before any comparison, so whatever it rejects never reaches the
        // chain below.
        checkClassName(className);

        if (className.equals("Zone")) {
            return Zone.class;
        } else if (className.equals("Vehicle")) {
            return Vehicle.class;
        } else if (className.equals("Typology")) {
            return Typology.class;
        } else if (className.equals("InternalGuest")) {
            return InternalGuest.class;
        } else if (className.equals("Guest")) {
            return Guest.class;
        } else if (className.equals("ExpenseReport")) {
            // Because each test compares the full string, the shared prefix of "Expense" and
            // "ExpenseReport" cannot make one branch capture the other's name.
            return ExpenseReport.class;
        } else if (className.equals("Expense")) {
            return Expense.class;
        } else if (className.equals("Currency")) {
            return Currency.class;
        } else if (className.equals("CostCenter")) {
            return CostCenter.class;
        } else if (className.equals("CategoryScreenNumber")) {
            return CategoryScreenNumber.class;
        } else if (className.equals("Category")) {
            return Category.class;
        } else {
            // This overload of the helper takes the name string rather than a Class, because no
            // class was resolved.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Uses isAssignableFrom rather than equals, so a model class and any subclass of it, such as
     * its proxy, both give true; for example the Zone proxy class returns true because Zone is its
     * superclass. CategoryScreenNumber is the only model class with no term of its own here. A
     * class that is not assignable to any listed class yields false instead of throwing, unlike
     * the other dispatch methods.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return Zone.class.isAssignableFrom(clazz)
                || Vehicle.class.isAssignableFrom(clazz)
                || Typology.class.isAssignableFrom(clazz)
                || InternalGuest.class.isAssignableFrom(clazz)
                || Guest.class.isAssignableFrom(clazz)
                || ExpenseReport.class.isAssignableFrom(clazz)
                || Expense.class.isAssignableFrom(clazz)
                || Currency.class.isAssignableFrom(clazz)
                || CostCenter.class.isAssignableFrom(clazz)
                || Category.class.isAssignableFrom(clazz)
                ;
    }

    /**
     * Wraps an existing row in a new proxy: the object context is filled with the realm, row,
     * column info, default-value flag and excluded fields, then the proxy for clazz is constructed
     * and cast back to E.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both set and clear, so the clear in
        // finally always targets the same context that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast of baseRealm to BaseRealm happens inside the try, so a wrong argument type
            // still runs the finally block; filling the context before checkClass and the
            // constructors means the proxy is built while the context already holds this call's
            // row.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // The no-argument proxy constructors receive nothing from this call directly, which is
            // why the context is filled before any of them runs.
            if (clazz.equals(Zone.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_ZoneRealmProxy());
            } else if (clazz.equals(Vehicle.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_VehicleRealmProxy());
            } else if (clazz.equals(Typology.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_TypologyRealmProxy());
            } else if (clazz.equals(InternalGuest.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy());
            } else if (clazz.equals(Guest.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_GuestRealmProxy());
            } else if (clazz.equals(ExpenseReport.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy());
            } else if (clazz.equals(Expense.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy());
            } else if (clazz.equals(Currency.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy());
            } else if (clazz.equals(CostCenter.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy());
            } else if (clazz.equals(CategoryScreenNumber.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy());
            } else if (clazz.equals(Category.class)) {
                return clazz.cast(new com_zenrarel_qdf_expensereports_model_CategoryRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means that whether a proxy was built, checkClass threw, or no
            // branch matched, the context never carries this call's realm or row into a later
            // newInstance.
            objectContext.clear();
        }
    }

    /**
     * Finds the model class from the object's runtime class, then hands the object, the realm's
     * column info for that class, the update flag, the cache and the import flags to that model's
     * proxy copyOrUpdate, casting the result back to E. There is no checkClass call here, so an
     * unknown class goes straight to getMissingProxyClassException.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy class whose superclass is the model class, so
        // RealmObjectProxy instances step up one level: a Zone proxy instance gives Zone.class,
        // and an unmanaged new Zone() already gives Zone.class. A null obj fails at getClass with
        // a NullPointerException.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(Zone.class)) {
            // Column info is taken from the realm's own schema and cast to the proxy's
            // ZoneColumnInfo type; if the schema held any other ColumnInfo type for Zone, the cast
            // would throw ClassCastException.
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.ZoneColumnInfo) realm.getSchema().getColumnInfo(Zone.class), (Zone) obj, update, cache, flags));
        } else if (clazz.equals(Vehicle.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class), (Vehicle) obj, update, cache, flags));
        } else if (clazz.equals(Typology.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.TypologyColumnInfo) realm.getSchema().getColumnInfo(Typology.class), (Typology) obj, update, cache, flags));
        } else if (clazz.equals(InternalGuest.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.InternalGuestColumnInfo) realm.getSchema().getColumnInfo(InternalGuest.class), (InternalGuest) obj, update, cache, flags));
        } else if (clazz.equals(Guest.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_GuestRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_GuestRealmProxy.GuestColumnInfo) realm.getSchema().getColumnInfo(Guest.class), (Guest) obj, update, cache, flags));
        } else if (clazz.equals(ExpenseReport.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.ExpenseReportColumnInfo) realm.getSchema().getColumnInfo(ExpenseReport.class), (ExpenseReport) obj, update, cache, flags));
        } else if (clazz.equals(Expense.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.ExpenseColumnInfo) realm.getSchema().getColumnInfo(Expense.class), (Expense) obj, update, cache, flags));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.CurrencyColumnInfo) realm.getSchema().getColumnInfo(Currency.class), (Currency) obj, update, cache, flags));
        } else if (clazz.equals(CostCenter.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.CostCenterColumnInfo) realm.getSchema().getColumnInfo(CostCenter.class), (CostCenter) obj, update, cache, flags));
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.CategoryScreenNumberColumnInfo) realm.getSchema().getColumnInfo(CategoryScreenNumber.class), (CategoryScreenNumber) obj, update, cache, flags));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.copyOrUpdate(realm, (com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), (Category) obj, update, cache, flags));
        } else {
            // Reached by any resolved class that equals none of the eleven models, whether the
            // object was a proxy or not.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves the model class the same way as copyOrUpdate and returns whatever long the proxy's
     * insert returns; the caller's cache map is passed through, so any entries the proxy adds are
     * visible to the caller afterwards.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(Zone.class)) {
            return com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.insert(realm, (Zone) object, cache);
        } else if (clazz.equals(Vehicle.class)) {
            return com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.insert(realm, (Vehicle) object, cache);
        } else if (clazz.equals(Typology.class)) {
            return com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.insert(realm, (Typology) object, cache);
        } else if (clazz.equals(InternalGuest.class)) {
            return com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.insert(realm, (InternalGuest) object, cache);
        } else if (clazz.equals(Guest.class)) {
            return com_zenrarel_qdf_expensereports_model_GuestRealmProxy.insert(realm, (Guest) object, cache);
        } else if (clazz.equals(ExpenseReport.class)) {
            return com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.insert(realm, (ExpenseReport) object, cache);
        } else if (clazz.equals(Expense.class)) {
            return com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.insert(realm, (Expense) object, cache);
        } else if (clazz.equals(Currency.class)) {
            return com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.insert(realm, (Currency) object, cache);
        } else if (clazz.equals(CostCenter.class)) {
            return com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.insert(realm, (CostCenter) object, cache);
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            return com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.insert(realm, (CategoryScreenNumber) object, cache);
        } else if (clazz.equals(Category.class)) {
            return com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.insert(realm, (Category) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection through one proxy chosen by the first element's class. That
     * element goes through the single-object insert; if more remain, the same iterator, already
     * past the first, goes to the proxy's bulk insert. For example, three Expense objects give one
     * single Expense insert for the first and one iterator-based Expense insert covering the other
     * two.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One cache map sized to the collection serves both the single insert and the bulk insert,
        // so both phases write into the same map.
        HashMap<RealmModel,Long> cache = new HashMap<>(objects.size());
        // An empty collection skips everything here, so the method returns without calling any
        // proxy.
        if (iterator.hasNext()) {
            //  We access the first element to figure out the clazz.
            object = iterator.next();
            // Only this first element's class is examined; later elements get no check here and go
            // to the proxy chosen for this class. A null first element throws NullPointerException
            // at getClass.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(Zone.class)) {
                com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.insert(realm, (Zone) object, cache);
            } else if (clazz.equals(Vehicle.class)) {
                com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.insert(realm, (Vehicle) object, cache);
            } else if (clazz.equals(Typology.class)) {
                com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.insert(realm, (Typology) object, cache);
            } else if (clazz.equals(InternalGuest.class)) {
                com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.insert(realm, (InternalGuest) object, cache);
            } else if (clazz.equals(Guest.class)) {
                com_zenrarel_qdf_expensereports_model_GuestRealmProxy.insert(realm, (Guest) object, cache);
            } else if (clazz.equals(ExpenseReport.class)) {
                com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.insert(realm, (ExpenseReport) object, cache);
            } else if (clazz.equals(Expense.class)) {
                com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.insert(realm, (Expense) object, cache);
            } else if (clazz.equals(Currency.class)) {
                com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.insert(realm, (Currency) object, cache);
            } else if (clazz.equals(CostCenter.class)) {
                com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.insert(realm, (CostCenter) object, cache);
            } else if (clazz.equals(CategoryScreenNumber.class)) {
                com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.insert(realm, (CategoryScreenNumber) object, cache);
            } else if (clazz.equals(Category.class)) {
                com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.insert(realm, (Category) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the single insert above; the bulk call runs
            // only when elements remain, and it resumes from the second element because next() has
            // already consumed the first.
            if (iterator.hasNext()) {
                if (clazz.equals(Zone.class)) {
                    com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Vehicle.class)) {
                    com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Typology.class)) {
                    com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InternalGuest.class)) {
                    com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Guest.class)) {
                    com_zenrarel_qdf_expensereports_model_GuestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExpenseReport.class)) {
                    com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Expense.class)) {
                    com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Currency.class)) {
                    com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CostCenter.class)) {
                    com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategoryScreenNumber.class)) {
                    com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Category.class)) {
                    com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single insert, calling the proxy's insertOrUpdate instead; it returns
     * that call's long and shares the caller's cache in the same way.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(Zone.class)) {
            return com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.insertOrUpdate(realm, (Zone) obj, cache);
        } else if (clazz.equals(Vehicle.class)) {
            return com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.insertOrUpdate(realm, (Vehicle) obj, cache);
        } else if (clazz.equals(Typology.class)) {
            return com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.insertOrUpdate(realm, (Typology) obj, cache);
        } else if (clazz.equals(InternalGuest.class)) {
            return com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.insertOrUpdate(realm, (InternalGuest) obj, cache);
        } else if (clazz.equals(Guest.class)) {
            return com_zenrarel_qdf_expensereports_model_GuestRealmProxy.insertOrUpdate(realm, (Guest) obj, cache);
        } else if (clazz.equals(ExpenseReport.class)) {
            return com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.insertOrUpdate(realm, (ExpenseReport) obj, cache);
        } else if (clazz.equals(Expense.class)) {
            return com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.insertOrUpdate(realm, (Expense) obj, cache);
        } else if (clazz.equals(Currency.class)) {
            return com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.insertOrUpdate(realm, (Currency) obj, cache);
        } else if (clazz.equals(CostCenter.class)) {
            return com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.insertOrUpdate(realm, (CostCenter) obj, cache);
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            return com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.insertOrUpdate(realm, (CategoryScreenNumber) obj, cache);
        } else if (clazz.equals(Category.class)) {
            return com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.insertOrUpdate(realm, (Category) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert: the first element chooses the proxy and is written with the
     * single insertOrUpdate, then the rest of the iterator goes to that proxy's bulk
     * insertOrUpdate with the same cache; an empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        HashMap<RealmModel,Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  We access the first element to figure out the clazz.
            object = iterator.next();
            // As in insert, the type of this first element decides the proxy used for the whole
            // collection.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(Zone.class)) {
                com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.insertOrUpdate(realm, (Zone) object, cache);
            } else if (clazz.equals(Vehicle.class)) {
                com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.insertOrUpdate(realm, (Vehicle) object, cache);
            } else if (clazz.equals(Typology.class)) {
                com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.insertOrUpdate(realm, (Typology) object, cache);
            } else if (clazz.equals(InternalGuest.class)) {
                com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.insertOrUpdate(realm, (InternalGuest) object, cache);
            } else if (clazz.equals(Guest.class)) {
                com_zenrarel_qdf_expensereports_model_GuestRealmProxy.insertOrUpdate(realm, (Guest) object, cache);
            } else if (clazz.equals(ExpenseReport.class)) {
                com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.insertOrUpdate(realm, (ExpenseReport) object, cache);
            } else if (clazz.equals(Expense.class)) {
                com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.insertOrUpdate(realm, (Expense) object, cache);
            } else if (clazz.equals(Currency.class)) {
                com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.insertOrUpdate(realm, (Currency) object, cache);
            } else if (clazz.equals(CostCenter.class)) {
                com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.insertOrUpdate(realm, (CostCenter) object, cache);
            } else if (clazz.equals(CategoryScreenNumber.class)) {
                com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.insertOrUpdate(realm, (CategoryScreenNumber) object, cache);
            } else if (clazz.equals(Category.class)) {
                com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.insertOrUpdate(realm, (Category) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Reached only when a second element exists; for example a two-element Currency list
            // makes one single call and one iterator call holding the remaining element.
            if (iterator.hasNext()) {
                if (clazz.equals(Zone.class)) {
                    com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Vehicle.class)) {
                    com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Typology.class)) {
                    com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InternalGuest.class)) {
                    com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Guest.class)) {
                    com_zenrarel_qdf_expensereports_model_GuestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExpenseReport.class)) {
                    com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Expense.class)) {
                    com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Currency.class)) {
                    com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CostCenter.class)) {
                    com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryScreenNumber.class)) {
                    com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Category.class)) {
                    com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * checkClass runs before dispatch, then the proxy reads the JSONObject together with the
     * update flag. A JSONException from the proxy propagates unchanged, since nothing here catches
     * it, and the result goes through clazz.cast to give back type E.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(Zone.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Vehicle.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Typology.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InternalGuest.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Guest.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_GuestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExpenseReport.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Expense.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CostCenter.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same pattern for a streaming JsonReader: checkClass first, then the matching proxy reads
     * from the reader, and any IOException raised while reading propagates to the caller without
     * being caught here.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(Zone.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Vehicle.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Typology.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InternalGuest.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Guest.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_GuestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExpenseReport.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Expense.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CostCenter.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always steps to the superclass, with no RealmObjectProxy test, so it expects realmObject to
     * be a managed proxy instance whose superclass is the model class. The matching proxy's
     * createDetachedCopy receives the object, a starting value of 0, the caller's maxDepth and the
     * caller's cache.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Zone.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ZoneRealmProxy.createDetachedCopy((Zone) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Vehicle.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_VehicleRealmProxy.createDetachedCopy((Vehicle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Typology.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_TypologyRealmProxy.createDetachedCopy((Typology) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InternalGuest.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_InternalGuestRealmProxy.createDetachedCopy((InternalGuest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Guest.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_GuestRealmProxy.createDetachedCopy((Guest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExpenseReport.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ExpenseReportRealmProxy.createDetachedCopy((ExpenseReport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Expense.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_ExpenseRealmProxy.createDetachedCopy((Expense) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CurrencyRealmProxy.createDetachedCopy((Currency) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CostCenter.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CostCenterRealmProxy.createDetachedCopy((CostCenter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CategoryScreenNumberRealmProxy.createDetachedCopy((CategoryScreenNumber) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_zenrarel_qdf_expensereports_model_CategoryRealmProxy.createDetachedCopy((Category) realmObject, 0, maxDepth, cache));
        } else {
            // A class one level up that is none of the eleven models ends here, which includes any
            // object whose superclass is not a model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every model class in this module answers false, so none of them is treated as embedded; an
     * unknown class throws instead of defaulting to false, which makes this a membership check as
     * well.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(Zone.class)) {
            return false;
        } else if (clazz.equals(Vehicle.class)) {
            return false;
        } else if (clazz.equals(Typology.class)) {
            return false;
        } else if (clazz.equals(InternalGuest.class)) {
            return false;
        } else if (clazz.equals(Guest.class)) {
            return false;
        } else if (clazz.equals(ExpenseReport.class)) {
            return false;
        } else if (clazz.equals(Expense.class)) {
            return false;
        } else if (clazz.equals(Currency.class)) {
            return false;
        } else if (clazz.equals(CostCenter.class)) {
            return false;
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            return false;
        } else if (clazz.equals(Category.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Since isEmbedded is false for all eleven classes, every recognised branch throws the
     * not-embedded exception and an unrecognised class throws the missing-proxy exception, so this
     * method never returns normally. The class is read from managedObject's superclass, so
     * managedObject is expected to be a proxy instance.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        //noinspection unchecked
        Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(Zone.class)) {
            // The message carries the fully qualified model name, whereas getSimpleClassNameImpl
            // works with the short name.
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.Zone");
        } else if (clazz.equals(Vehicle.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.Vehicle");
        } else if (clazz.equals(Typology.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.Typology");
        } else if (clazz.equals(InternalGuest.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.InternalGuest");
        } else if (clazz.equals(Guest.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.Guest");
        } else if (clazz.equals(ExpenseReport.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.ExpenseReport");
        } else if (clazz.equals(Expense.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.Expense");
        } else if (clazz.equals(Currency.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.Currency");
        } else if (clazz.equals(CostCenter.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.CostCenter");
        } else if (clazz.equals(CategoryScreenNumber.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.CategoryScreenNumber");
        } else if (clazz.equals(Category.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qdf.expensereports.model.Category");
        } else {
            // Only a class outside the module gets here; the not-embedded branches above take
            // precedence for every model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared unmodifiable MODEL_CLASSES built once in the static block, so repeated
     * calls give the same object without any new allocation.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }


    /**
     * Returns the constant true on every call; nothing in this class changes that answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
