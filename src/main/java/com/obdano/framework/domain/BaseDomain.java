package com.obdano.framework.domain;

import com.google.appengine.api.datastore.Key;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import javax.jdo.JDOFatalInternalException;
import javax.jdo.PersistenceManager;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.identity.ObjectIdentity;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.StateManager;

/**
 * Base of every persistent domain class: the datastore key and the ids of the folders above the
 * object. Each subclass is stored as its own kind, holding these fields beside its own.
 */
@PersistenceCapable(identityType = IdentityType.APPLICATION)
@Inheritance(strategy = InheritanceStrategy.SUBCLASS_TABLE)
public abstract class BaseDomain implements Serializable, javax.jdo.spi.PersistenceCapable {
	/**
	 * Changing this makes instances serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = -4877046372722218137L;

	/**
	 * Empty until the object is first stored, when the datastore assigns it.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.IDENTITY)
	private Key key;

	/**
	 * Loaded with the object itself, so a copy serialized from a managed instance carries it.
	 */
	@Persistent(defaultFetchGroup = "true")
	private List<Long> ancestorIds;

	/**
	 * The state manager and flags are transient, so they are not serialized. A deserialized copy
	 * is unmanaged, and its accessors use the fields directly.
	 */
	protected transient StateManager jdoStateManager;

	protected transient byte jdoFlags;

	/**
	 * Reads the field without asking the state manager; see jdoGetkey.
	 */
	public Key getKey() {
		return jdoGetkey(this);
	}

	public void setKey(Key key) {
		jdoSetkey(this, key);
	}

	public List<Long> getAncestorIds() {
		return jdoGetancestorIds(this);
	}

	public void setAncestorIds(List<Long> ancestorIds) {
		jdoSetancestorIds(this, ancestorIds);
	}

	public final synchronized void jdoReplaceStateManager(StateManager sm) {
		// A managed instance asks its current state manager to hand over; a new one checks that
		// the caller may manage it and starts with a flag of 1, so the getters ask it for values.
		if (jdoStateManager != null) {
			jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
			return;
		}
		JDOImplHelper.checkAuthorizedStateManager(sm);
		jdoStateManager = sm;
		jdoFlags = LOAD_REQUIRED;
	}

	/**
	 * An unmanaged instance keeps its flags as they are.
	 */
	public final void jdoReplaceFlags() {
		if (jdoStateManager != null)
			jdoFlags = jdoStateManager.replacingFlags(this);
	}

	public final PersistenceManager jdoGetPersistenceManager() {
		return jdoStateManager == null ? null : jdoStateManager.getPersistenceManager(this);
	}

	public final Object jdoGetObjectId() {
		return jdoStateManager == null ? null : jdoStateManager.getObjectId(this);
	}

	public final Object jdoGetTransactionalObjectId() {
		return jdoStateManager == null ? null : jdoStateManager.getTransactionalObjectId(this);
	}

	public final Object jdoGetVersion() {
		return jdoStateManager == null ? null : jdoStateManager.getVersion(this);
	}

	public final boolean jdoIsDirty() {
		return jdoStateManager == null ? false : jdoStateManager.isDirty(this);
	}

	public final boolean jdoIsTransactional() {
		return jdoStateManager == null ? false : jdoStateManager.isTransactional(this);
	}

	public final boolean jdoIsPersistent() {
		return jdoStateManager == null ? false : jdoStateManager.isPersistent(this);
	}

	public final boolean jdoIsNew() {
		return jdoStateManager == null ? false : jdoStateManager.isNew(this);
	}

	public final boolean jdoIsDeleted() {
		return jdoStateManager == null ? false : jdoStateManager.isDeleted(this);
	}

	public boolean jdoIsDetached() {
		return false;
	}

	public final void jdoMakeDirty(String fieldName) {
		if (jdoStateManager != null)
			jdoStateManager.makeDirty(this, fieldName);
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm) {
		// Only the concrete subclasses make instances.
		throw new JDOFatalInternalException("Cannot instantiate abstract class.");
	}

	public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
		throw new JDOFatalInternalException("Cannot instantiate abstract class.");
	}

	public Object jdoNewObjectIdInstance() {
		// The object id wraps the datastore Key under the instance's own class.
		return new ObjectIdentity(getClass(), key);
	}

	/**
	 * A null key is refused. Any other key is wrapped under the instance's own class.
	 */
	public Object jdoNewObjectIdInstance(Object key) {
		if (key == null)
			throw new IllegalArgumentException("key is null");
		return new ObjectIdentity(getClass(), key);
	}

	/**
	 * A null oid also fails the instanceof test and is refused.
	 */
	protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
		if (!(oid instanceof ObjectIdentity))
			throw new ClassCastException("key class is not javax.jdo.identity.ObjectIdentity or null");
		this.key = (Key) ((ObjectIdentity) oid).getKey();
	}

	public void jdoCopyKeyFieldsFromObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldConsumer fc,
			Object oid) {
		if (fc == null)
			throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
		if (!(oid instanceof ObjectIdentity))
			throw new ClassCastException("oid is not instanceof javax.jdo.identity.ObjectIdentity");
		// Field number 1 is key, by the order in __jdoFieldNamesInit.
		fc.storeObjectField(1, ((ObjectIdentity) oid).getKey());
	}

	public void jdoCopyKeyFieldsToObjectId(Object oid) {
		// A single-field identity is immutable: its key is set when it is made.
		throw new JDOFatalInternalException(
				"It's illegal to call jdoCopyKeyFieldsToObjectId for a class with SingleFieldIdentity.");
	}

	public void jdoCopyKeyFieldsToObjectId(javax.jdo.spi.PersistenceCapable.ObjectIdFieldSupplier fs,
			Object oid) {
		throw new JDOFatalInternalException(
				"It's illegal to call jdoCopyKeyFieldsToObjectId for a class with SingleFieldIdentity.");
	}

	/**
	 * Subclasses pass the indexes outside their own fields to this method. Any index but 0 or 1 is
	 * refused.
	 */
	public void jdoReplaceField(int index) {
		if (jdoStateManager == null)
			throw new IllegalStateException("state manager is null");
		// This class has no persistent superclass, so its field numbers start at 0.
		switch (index) {
		case 0:
			this.ancestorIds = (List<Long>) jdoStateManager.replacingObjectField(this, index);
			break;
		case 1:
			this.key = (Key) jdoStateManager.replacingObjectField(this, index);
			break;
		default:
			throw new IllegalArgumentException("out of field index :" + index);
		}
	}

	public final void jdoReplaceFields(int[] indices) {
		if (indices == null)
			throw new IllegalArgumentException("argument is null");
		// The order does not matter, because each index sets only its own field.
		for (int i = indices.length - 1; i >= 0; --i) {
			jdoReplaceField(indices[i]);
		}
	}

	public void jdoProvideField(int index) {
		if (jdoStateManager == null)
			throw new IllegalStateException("state manager is null");
		switch (index) {
		case 0:
			jdoStateManager.providedObjectField(this, index, this.ancestorIds);
			break;
		case 1:
			jdoStateManager.providedObjectField(this, index, this.key);
			break;
		default:
			throw new IllegalArgumentException("out of field index :" + index);
		}
	}

	public final void jdoProvideFields(int[] indices) {
		if (indices == null)
			throw new IllegalArgumentException("argument is null");
		for (int i = indices.length - 1; i >= 0; --i) {
			jdoProvideField(indices[i]);
		}
	}

	/**
	 * Copies references, so afterwards both objects share one ancestorIds list.
	 */
	protected final void jdoCopyField(BaseDomain obj, int index) {
		switch (index) {
		case 0:
			this.ancestorIds = obj.ancestorIds;
			break;
		case 1:
			this.key = obj.key;
			break;
		default:
			throw new IllegalArgumentException("out of field index :" + index);
		}
	}

	/**
	 * The checks run in this order. An unmanaged target therefore fails with
	 * IllegalStateException, whatever the other arguments are.
	 */
	public void jdoCopyFields(Object obj, int[] fieldNumbers) {
		if (jdoStateManager == null)
			throw new IllegalStateException("state manager is null");
		if (fieldNumbers == null)
			throw new IllegalStateException("fieldNumbers is null");
		if (!(obj instanceof BaseDomain))
			throw new IllegalArgumentException(
					"object is not an object of type com.obdano.framework.domain.BaseDomain");
		BaseDomain other = (BaseDomain) obj;
		// Two instances made persistent separately have different state managers, so copying
		// between them is refused.
		if (jdoStateManager != other.jdoStateManager)
			throw new IllegalArgumentException("state managers do not match");
		for (int i = fieldNumbers.length - 1; i >= 0; --i) {
			jdoCopyField(other, fieldNumbers[i]);
		}
	}

	protected final void jdoPreSerialize() {
		// Lets the state manager put every value into its field before the fields are written.
		if (jdoStateManager != null)
			jdoStateManager.preSerialize(this);
	}

	/**
	 * The order of these arrays gives the field numbers used in every switch in this class. Keep
	 * all three in step.
	 */
	private static final String[] jdoFieldNames = __jdoFieldNamesInit();
	private static final Class[] jdoFieldTypes = __jdoFieldTypesInit();
	private static final byte[] jdoFieldFlags = __jdoFieldFlagsInit();

	static {
		// Runs after the static arrays above. The class is abstract, so no prototype instance is
		// registered, and it has no persistent superclass.
		JDOImplHelper.registerClass(___jdo$loadClass("com.obdano.framework.domain.BaseDomain"),
				jdoFieldNames, jdoFieldTypes, jdoFieldFlags, null, null);
	}

	private static final String[] __jdoFieldNamesInit() {
		// Alphabetical order gives the field numbers: ancestorIds is 0, key is 1.
		return new String[] { "ancestorIds", "key" };
	}

	private static final Class[] __jdoFieldTypesInit() {
		return new Class[] {
				___jdo$loadClass("java.util.List"),
				___jdo$loadClass("com.google.appengine.api.datastore.Key") };
	}

	private static final byte[] __jdoFieldFlagsInit() {
		// ancestorIds: checked read and write (5), as a default fetch group field whose type is
		// not Serializable. key: a primary key, so only its writes are mediated (8), and it is
		// Serializable (16).
		return new byte[] { 5, 24 };
	}

	/**
	 * The 2 must equal the length of jdoFieldNames; subclasses number their own fields after it.
	 */
	protected static int jdoGetManagedFieldCount() {
		return 2;
	}

	/**
	 * A missing class ends in an Error. Since this runs during static initialization, the class
	 * then fails to load.
	 */
	public static Class ___jdo$loadClass(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// This must come first. Otherwise fields the state manager has not yet loaded would be
		// written as they are.
		jdoPreSerialize();
		out.defaultWriteObject();
	}

	/**
	 * The field is read directly when the flags are 0 or below, when the instance is unmanaged, or
	 * once the field is loaded. Otherwise the state manager loads it. A new managed instance has
	 * flag 1, so its first read goes to the state manager.
	 */
	protected static List<Long> jdoGetancestorIds(BaseDomain objPC) {
		if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 0))
			return objPC.ancestorIds;
		return (List<Long>) objPC.jdoStateManager.getObjectField(objPC, 0, objPC.ancestorIds);
	}

	/**
	 * The field is written directly only with a flag of 0 or no state manager. Otherwise the state
	 * manager gets the old and new values, so the change is stored.
	 */
	protected static void jdoSetancestorIds(BaseDomain objPC, List<Long> val) {
		if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
			objPC.ancestorIds = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, 0, objPC.ancestorIds, val);
	}

	protected static Key jdoGetkey(BaseDomain objPC) {
		// The key is a primary key field: it is always held in the field itself.
		return objPC.key;
	}

	/**
	 * Unlike the read, a write to a managed instance's key goes through the state manager (flag
	 * 8).
	 */
	protected static void jdoSetkey(BaseDomain objPC, Key val) {
		if (objPC.jdoStateManager == null) {
			objPC.key = val;
			return;
		}
		objPC.jdoStateManager.setObjectField(objPC, 1, objPC.key, val);
	}
}
