/*
 * Defines a persistable survey group that sits in a folder tree through parentId and a list of
 * ancestor ids inherited from BaseDomain. Each public getter and setter of a stored field goes
 * through a static jdoGet/jdoSet pair. That pair reads or writes the plain field, or hands the
 * access to an attached JDO StateManager, depending on jdoFlags and whether the field is already
 * loaded. At class load, parallel arrays of field names, types and flags are registered with
 * JDOImplHelper, giving each of the 13 stored fields a number offset by BaseDomain's managed field
 * count. jdoReplaceField, jdoProvideField and jdoCopyField all switch on that number. Child folder
 * and form lists are not persisted; callers fill them so that updateAncestorIds can push this
 * group's ancestor chain down the tree.
 */
package com.obdano.survey.domain;

import com.obdano.common.Constants;
import com.obdano.framework.domain.BaseDomain;
import com.obdano.survey.dao.SurveyGroupDAO;
import com.obdano.survey.dao.SurveyUtils;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.StateManager;

import org.akvo.flow.domain.RootFolder;
import org.akvo.flow.domain.SecuredObject;

/**
 * SurveyGroup is a heirarchy for grouping surveys. The depth of heirarchies is arbitrary.
 */
@PersistenceCapable
public class SurveyGroup extends BaseDomain implements SecuredObject, javax.jdo.spi.PersistenceCapable {
    private static final long serialVersionUID = 8941584684617286776L;

    private String name = null;

    private String code = null;

    /**
     * Starts as false on every instance built with the constructor, including those made by
     * jdoNewInstance, until the state manager replaces it.
     */
    private Boolean monitoringGroup = false;

    private Long newLocaleSurveyId;

    /**
     * getParentObject reads this: null means there is no parent object, and a value equal to
     * Constants.ROOT_FOLDER_ID means the parent is the root folder rather than another stored
     * group.
     */
    private Long parentId;

    /**
     * Not among the managed field names, so the state manager never loads or stores it; it holds
     * only what setAltTextMap was given.
     */
    @NotPersistent
    private HashMap<String, Translation> altTextMap;

    /**
     * Also not managed; it is null until setSurveyList or addSurvey supplies a list.
     */
    @NotPersistent
    private List<Survey> surveyList = null;

    private String description = null;

    private String path = null;

    public enum ProjectType {
        PROJECT_FOLDER, PROJECT;
    }

    private ProjectType projectType;

    private String defaultLanguageCode;

    public enum PrivacyLevel {
        PRIVATE, PUBLIC
    }

    private PrivacyLevel privacyLevel;

    private Boolean published;

    /**
     * Defaults to false for newly constructed instances, as monitoringGroup does.
     */
    private Boolean requireDataApproval = false;

    private Long dataApprovalGroupId;

    public HashMap<String, Translation> getAltTextMap() {
        return altTextMap;
    }

    public void setAltTextMap(HashMap<String, Translation> altTextMap) {
        this.altTextMap = altTextMap;
    }

    public String getName() {
        return jdoGetname(this);
    }

    public void setName(String name) {
        jdoSetname(this, name);
    }

    public String getCode() {
        return jdoGetcode(this);
    }

    public void setCode(String code) {
        jdoSetcode(this, code);
    }

    public void setSurveyList(List<Survey> surveyList) {
        this.surveyList = surveyList;
    }

    public List<Survey> getSurveyList() {
        return surveyList;
    }

    /**
     * Creates the list lazily, so getSurveyList can still return null on a group that never had a
     * survey added or a list set.
     */
    public void addSurvey(Survey survey) {
        if (surveyList == null) {
            surveyList = new ArrayList<Survey>();
        }
        surveyList.add(survey);
    }

    public void setDescription(String description) {
        jdoSetdescription(this, description);
    }

    public String getDescription() {
        return jdoGetdescription(this);
    }

    public String getPath() {
        return jdoGetpath(this);
    }

    public void setPath(String path) {
        jdoSetpath(this, path);
    }

    public Boolean getMonitoringGroup() {
        return jdoGetmonitoringGroup(this);
    }

    public void setMonitoringGroup(Boolean monitoringGroup) {
        jdoSetmonitoringGroup(this, monitoringGroup);
    }

    public Long getNewLocaleSurveyId() {
        return jdoGetnewLocaleSurveyId(this);
    }

    public void setNewLocaleSurveyId(Long newLocaleSurveyId) {
        jdoSetnewLocaleSurveyId(this, newLocaleSurveyId);
    }

    public Long getParentId() {
        return jdoGetparentId(this);
    }

    public void setParentId(Long parentId) {
        jdoSetparentId(this, parentId);
    }

    public ProjectType getProjectType() {
        return jdoGetprojectType(this);
    }

    public void setProjectType(ProjectType projectType) {
        jdoSetprojectType(this, projectType);
    }

    public String getDefaultLanguageCode() {
        return jdoGetdefaultLanguageCode(this);
    }

    public void setDefaultLanguageCode(String defaultLanguageCode) {
        jdoSetdefaultLanguageCode(this, defaultLanguageCode);
    }

    public PrivacyLevel getPrivacyLevel() {
        return jdoGetprivacyLevel(this);
    }

    public void setPrivacyLevel(PrivacyLevel privacyLevel) {
        jdoSetprivacyLevel(this, privacyLevel);
    }

    public Boolean getPublished() {
        return jdoGetpublished(this);
    }

    public void setPublished(Boolean published) {
        jdoSetpublished(this, published);
    }

    public Boolean getRequireDataApproval() {
        return jdoGetrequireDataApproval(this);
    }

    public void setRequireDataApproval(Boolean requireDataApproval) {
        jdoSetrequireDataApproval(this, requireDataApproval);
    }

    public Long getDataApprovalGroupId() {
        return jdoGetdataApprovalGroupId(this);
    }

    public void setDataApprovalGroupId(Long dataApprovalGroupId) {
        jdoSetdataApprovalGroupId(this, dataApprovalGroupId);
    }

    /**
     * Resolves the parent in three cases: no parentId gives null, the root folder id gives a new
     * RootFolder, and any other id is looked up as a SurveyGroup.
     */
    @Override
    public SecuredObject getParentObject() {
        if (jdoGetparentId(this) == null) {
            return null;
        } else if (Constants.ROOT_FOLDER_ID.equals(jdoGetparentId(this))) {
            return new RootFolder();
        } else {
            // Every call performs a fresh DAO lookup by key, so callers walking up several levels
            // pay one read per level.
            return new SurveyGroupDAO().getByKey(jdoGetparentId(this));
        }
    }

    /**
     * A group that has not been stored yet has no key, so its object id is null rather than
     * throwing.
     */
    @Override
    public Long getObjectId() {
        if (BaseDomain.jdoGetkey(this) == null) {
            return null;
        } else {
            return BaseDomain.jdoGetkey(this).getId();
        }
    }

    @Override
    public List<Long> listAncestorIds() {
        return BaseDomain.jdoGetancestorIds(this);
    }

    /**
     * The child lists are filled by callers, not by persistence; updateAncestorIds treats a null
     * list as having no children of that kind.
     */
    public List<SurveyGroup> getChildFolders() {
        return childFolders;
    }

    public void setChildFolders(List<SurveyGroup> childFolders) {
        this.childFolders = childFolders;
    }

    public List<Survey> getChildForms() {
        return childForms;
    }

    public void setChildForms(List<Survey> childForms) {
        this.childForms = childForms;
    }

    /**
     * Declared here but used only through the accessors above and by updateAncestorIds.
     */
    @NotPersistent
    private List<SurveyGroup> childFolders;

    @NotPersistent
    private List<Survey> childForms;

    /**
     * Sets the ancestor ids of each direct child to this group's ancestors plus its own id, and
     * with cascade also descends through child folders. It returns every entity it changed.
     */
    @Override
    public List<BaseDomain> updateAncestorIds(boolean cascade) {
        // Without ancestor ids or a key there is no chain to extend, so nothing is touched and an
        // empty list is returned.
        if (BaseDomain.jdoGetancestorIds(this) == null || BaseDomain.jdoGetkey(this) == null) {
            return Collections.emptyList();
        }

        List<BaseDomain> updatedEntities = new ArrayList<BaseDomain>();

        // Copies the list so that appending this group's id does not change this group's own
        // ancestors. For example, ancestors [1, 5] and key id 9 give children [1, 5, 9].
        List<Long> childAncestorIds = new ArrayList<Long>(BaseDomain.jdoGetancestorIds(this));
        childAncestorIds.add(BaseDomain.jdoGetkey(this).getId());

        if (this.childFolders != null) {
            for (SurveyGroup sg : this.childFolders) {
                // Every direct child folder, and every form below, is handed this same list
                // instance.
                sg.setAncestorIds(childAncestorIds);
                if (cascade) {
                    // SurveyUtils.setChildObjects runs on the child before the recursive call,
                    // because the recursion only sees that child's childFolders and childForms
                    // lists.
                    SurveyUtils.setChildObjects(sg);
                    // The recursive call returns the deeper descendants. For a child folder with
                    // id 9 they receive [1, 5, 9, 9's id appended in turn], extending the chain
                    // one level further.
                    updatedEntities.addAll(sg.updateAncestorIds(cascade));
                }
            }
            // Direct child folders are added after all deeper descendants collected in the loop,
            // and child forms come last.
            updatedEntities.addAll(this.childFolders);
        }

        if (this.childForms != null) {
            for (Survey s : this.childForms) {
                s.setAncestorIds(childAncestorIds);
            }
            // Forms are not recursed into; they only receive the extended chain.
            updatedEntities.addAll(this.childForms);
        }

        return updatedEntities;
    }
    
    
      /**
       * Returns the persistence-capable superclass.
       * Is called automatically from static class initialization.
       *
       * @return the persistence capable superclass
       */
  private static Class __jdoPersistenceCapableSuperclassInit() {
    return ___jdo$loadClass("com.obdano.framework.domain.BaseDomain");
  }

  /**
       * Returns an array which specifies the names of managed fields.
       *
       * @return an array of field names
       */
  private static final String[] __jdoFieldNamesInit() {
    // A field's position in this array, counted after the inherited fields, is its number in every
    // switch below. The entries are alphabetical, and the type and flag arrays and all case labels
    // must stay aligned with this order.
    return new String[] {"code", "dataApprovalGroupId", "defaultLanguageCode", "description", "monitoringGroup", "name", "newLocaleSurveyId", "parentId", "path", "privacyLevel", "projectType", "published", "requireDataApproval"};
  }

  /**
       * Returns an array which specifies the types of managed fields.
       *
       * @return an array of field types     
       */
  private static final Class[] __jdoFieldTypesInit() {
    // Each entry is the type of the name at the same position; the two enum entries use the nested
    // class names with a dollar sign.
    return new Class[] {___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.lang.Long"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.lang.Boolean"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.lang.Long"), ___jdo$loadClass("java.lang.Long"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("com.obdano.survey.domain.SurveyGroup$PrivacyLevel"), ___jdo$loadClass("com.obdano.survey.domain.SurveyGroup$ProjectType"), ___jdo$loadClass("java.lang.Boolean"), ___jdo$loadClass("java.lang.Boolean")};
  }

  /**
       * Returns an array which specifies the flags of managed fields.
       *
       * @return an array of flags
       */
  private static final byte[] __jdoFieldFlagsInit() {
    // Has one entry per name above, in the same order.
    return new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21};
  }

  /**
       * Returns the number of inherited managed fields.
       *
       * @return the number of inherited managed fields.
       */
  protected static int __jdoGetInheritedFieldCount() {
    return com.obdano.framework.domain.BaseDomain.jdoGetManagedFieldCount();
  }

  /**
       * Returns the number of managed fields.
       *
       * @return the number of managed fields.
       */
  protected static int jdoGetManagedFieldCount() {
    // The constant 13 equals the length of the names array above, so adding a stored field means
    // changing both.
    return 13 + com.obdano.framework.domain.BaseDomain.jdoGetManagedFieldCount();
  }

  /**
       * An array which specifies the names of managed fields.
       */
private static final String[] jdoFieldNames = SurveyGroup.__jdoFieldNamesInit();

  /**
       * An array which specifies the types of managed fields.
       */
private static final Class[] jdoFieldTypes = SurveyGroup.__jdoFieldTypesInit();

  /**
       * An array which specifies the flags of managed fields.
       */
private static final byte[] jdoFieldFlags = SurveyGroup.__jdoFieldFlagsInit();

  /**
       * The number of inherited managed fields.
       */
private static final int jdoInheritedFieldCount = SurveyGroup.__jdoGetInheritedFieldCount();

  /**
       * The persistence-capable superclass.
       */
private static final Class jdoPersistenceCapableSuperclass = SurveyGroup.__jdoPersistenceCapableSuperclassInit();

  // registers the class metadata with the JDO implementation helper
  static {
    // Static finals are initialized in textual order, so the arrays, inherited count and
    // superclass are already set when this block passes them to registerClass together with a
    // fresh instance.
    JDOImplHelper.registerClass(___jdo$loadClass("com.obdano.survey.domain.SurveyGroup"), jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, new SurveyGroup());
  }

  /**
       * Construct a new instance the same type as this.
       *
       * @return a new instance
       */
  @Override
  public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm) {
    SurveyGroup result = new SurveyGroup();
    // LOAD_REQUIRED makes the accessors defer to the state manager for fields it has not
    // loaded yet.
    result.jdoFlags = LOAD_REQUIRED;
    // Binding the state manager is what makes the jdoGet/jdoSet accessors defer to it instead of
    // using the plain fields.
    result.jdoStateManager = sm;
    return result;
  }

  /**
       * Construct a new instance the same type as this and initialize the key fields from another instance of the same type.
       *
       * @param sm the StateManager for the new instance.
       *
       * @param oid the object containing values with which to initialize the key fields.
       *
       * @return a new instance initialized with the key fields.
       */
  @Override
  public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
    SurveyGroup result = new SurveyGroup();
    result.jdoFlags = LOAD_REQUIRED;
    result.jdoStateManager = sm;
    // Fills only the key fields from the object id; the state manager loads the rest later.
    result.jdoCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  /**
       * For internal use only.
       */
  @Override
  public void jdoReplaceField(int _idx) {
    // Only valid while a state manager is attached, since the new value comes from it.
    if (jdoStateManager == null)
      throw new IllegalStateException("state manager is null");
    // Subtracting the inherited count turns a global field number into a local one. For example,
    // if BaseDomain managed 3 fields, number 8 gives case 5 and replaces name.
    switch(_idx - SurveyGroup.jdoInheritedFieldCount) {
    case 0:
      this.code = jdoStateManager.replacingStringField(this, _idx);
      return;
    case 1:
      this.dataApprovalGroupId = (Long) jdoStateManager.replacingObjectField(this, _idx);
      return;
    case 2:
      this.defaultLanguageCode = jdoStateManager.replacingStringField(this, _idx);
      return;
    case 3:
      this.description = jdoStateManager.replacingStringField(this, _idx);
      return;
    case 4:
      this.monitoringGroup = (Boolean) jdoStateManager.replacingObjectField(this, _idx);
      return;
    case 5:
      this.name = jdoStateManager.replacingStringField(this, _idx);
      return;
    case 6:
      this.newLocaleSurveyId = (Long) jdoStateManager.replacingObjectField(this, _idx);
      return;
    case 7:
      this.parentId = (Long) jdoStateManager.replacingObjectField(this, _idx);
      return;
    case 8:
      this.path = jdoStateManager.replacingStringField(this, _idx);
      return;
    case 9:
      this.privacyLevel = (PrivacyLevel) jdoStateManager.replacingObjectField(this, _idx);
      return;
    case 10:
      this.projectType = (ProjectType) jdoStateManager.replacingObjectField(this, _idx);
      return;
    case 11:
      this.published = (Boolean) jdoStateManager.replacingObjectField(this, _idx);
      return;
    case 12:
      this.requireDataApproval = (Boolean) jdoStateManager.replacingObjectField(this, _idx);
      return;
    }
    // Any number that matched no case, such as one below the inherited count, belongs to
    // BaseDomain and is handled there.
    super.jdoReplaceField(_idx);
    return;
  }

  /**
       * For internal use only.
       */
  @Override
  public void jdoProvideField(int _idx) {
    if (jdoStateManager == null)
      throw new IllegalStateException("state manager is null");
    switch(_idx - SurveyGroup.jdoInheritedFieldCount) {
    case 0:
      jdoStateManager.providedStringField(this, _idx, this.code);
      return;
    case 1:
      jdoStateManager.providedObjectField(this, _idx, this.dataApprovalGroupId);
      return;
    case 2:
      jdoStateManager.providedStringField(this, _idx, this.defaultLanguageCode);
      return;
    case 3:
      jdoStateManager.providedStringField(this, _idx, this.description);
      return;
    case 4:
      jdoStateManager.providedObjectField(this, _idx, this.monitoringGroup);
      return;
    case 5:
      jdoStateManager.providedStringField(this, _idx, this.name);
      return;
    case 6:
      jdoStateManager.providedObjectField(this, _idx, this.newLocaleSurveyId);
      return;
    case 7:
      jdoStateManager.providedObjectField(this, _idx, this.parentId);
      return;
    case 8:
      jdoStateManager.providedStringField(this, _idx, this.path);
      return;
    case 9:
      jdoStateManager.providedObjectField(this, _idx, this.privacyLevel);
      return;
    case 10:
      jdoStateManager.providedObjectField(this, _idx, this.projectType);
      return;
    case 11:
      jdoStateManager.providedObjectField(this, _idx, this.published);
      return;
    case 12:
      jdoStateManager.providedObjectField(this, _idx, this.requireDataApproval);
      return;
    }
    // Inherited field numbers are provided by BaseDomain.
    super.jdoProvideField(_idx);
    return;
  }

  /**
       * For internal use only.
       */
  protected final void jdoCopyField(SurveyGroup _o, int _idx) {
    switch(_idx - SurveyGroup.jdoInheritedFieldCount) {
    case 0:
      this.code = _o.code;
      return;
    case 1:
      this.dataApprovalGroupId = _o.dataApprovalGroupId;
      return;
    case 2:
      this.defaultLanguageCode = _o.defaultLanguageCode;
      return;
    case 3:
      this.description = _o.description;
      return;
    case 4:
      this.monitoringGroup = _o.monitoringGroup;
      return;
    case 5:
      this.name = _o.name;
      return;
    case 6:
      this.newLocaleSurveyId = _o.newLocaleSurveyId;
      return;
    case 7:
      this.parentId = _o.parentId;
      return;
    case 8:
      this.path = _o.path;
      return;
    case 9:
      this.privacyLevel = _o.privacyLevel;
      return;
    case 10:
      this.projectType = _o.projectType;
      return;
    case 11:
      this.published = _o.published;
      return;
    case 12:
      this.requireDataApproval = _o.requireDataApproval;
      return;
    }
    // Numbers outside this class's range are copied by BaseDomain's version.
    super.jdoCopyField(_o, _idx);
    return;
  }

  /**
       * For internal use only.
       */
  @Override
  public void jdoCopyFields(Object _o, int[] _fieldNumbers) {
    // Both instances must be managed and by the same state manager; each mismatch throws before
    // any field is copied.
    if (jdoStateManager == null)
      throw new IllegalStateException("state manager is null");
    if (_fieldNumbers == null)
      throw new IllegalStateException("fieldNumbers is null");
    if (!(_o instanceof SurveyGroup))
      throw new IllegalArgumentException("object is not an object of type com.obdano.survey.domain.SurveyGroup");
    SurveyGroup _c = (SurveyGroup) _o;
    if (jdoStateManager != _c.jdoStateManager)
      throw new IllegalArgumentException("state managers do not match");
    // Walks the field numbers from last to first; an empty array copies nothing.
    for (int i = _fieldNumbers.length - 1; i >= 0; --i) {
      jdoCopyField(_c, _fieldNumbers[i]);
    }
  }

  /**
       * For internal use only.
       */
  public static Class ___jdo$loadClass(String name) {
    try {
      return java.lang.Class.forName(name);
    } catch (java.lang.ClassNotFoundException e1) {
      throw new java.lang.NoClassDefFoundError(e1.getMessage());
    }
  }

  /**
       * Returns whether this instance is detached.
       *
       * @return false
       */
  @Override
  public boolean jdoIsDetached() {
    return false;
  }

  /**
       * Returns a clone for cloneable classes.
       *
       * @return a clone for cloneable classes.
       */
  private Object jdoSuperClone() throws CloneNotSupportedException {
    // Starts from a shallow copy, so the clone shares the field values and child lists of the
    // original.
    SurveyGroup o = (SurveyGroup) super.clone();
    // The clone starts with READ_WRITE_OK flags and no state manager, so its accessors read and
    // write the plain fields.
    o.jdoFlags = READ_WRITE_OK;
    o.jdoStateManager = null;
    return o;
  }

  /**
       * Called by pre-serialization mechanisms.
       */
  private void writeObject(ObjectOutputStream o) throws IOException {
    // With a state manager attached, this lets it prepare the instance (in JDO, by loading fields)
    // before defaultWriteObject reads the raw fields.
    this.jdoPreSerialize();
    o.defaultWriteObject();
  }

  /**
       * For internal use only.
       */
  private static String jdoGetcode(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 0))
      return objPC.code;
    // Otherwise the state manager supplies the value, passing the current field value as the
    // fallback.
    return objPC.jdoStateManager.getStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 0, objPC.code);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetcode(SurveyGroup objPC, String val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.code = val;
      return;
    }
    objPC.jdoStateManager.setStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 0, objPC.code, val);
  }

  /**
       * For internal use only.
       */
  private static Long jdoGetdataApprovalGroupId(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 1))
      return objPC.dataApprovalGroupId;
    return (Long) objPC.jdoStateManager.getObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 1, objPC.dataApprovalGroupId);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetdataApprovalGroupId(SurveyGroup objPC, Long val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.dataApprovalGroupId = val;
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 1, objPC.dataApprovalGroupId, val);
  }

  /**
       * For internal use only.
       */
  private static String jdoGetdefaultLanguageCode(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 2))
      return objPC.defaultLanguageCode;
    return objPC.jdoStateManager.getStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 2, objPC.defaultLanguageCode);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetdefaultLanguageCode(SurveyGroup objPC, String val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.defaultLanguageCode = val;
      return;
    }
    objPC.jdoStateManager.setStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 2, objPC.defaultLanguageCode, val);
  }

  /**
       * For internal use only.
       */
  private static String jdoGetdescription(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 3))
      return objPC.description;
    return objPC.jdoStateManager.getStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 3, objPC.description);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetdescription(SurveyGroup objPC, String val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.description = val;
      return;
    }
    objPC.jdoStateManager.setStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 3, objPC.description, val);
  }

  /**
       * For internal use only.
       */
  private static Boolean jdoGetmonitoringGroup(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 4))
      return objPC.monitoringGroup;
    return (Boolean) objPC.jdoStateManager.getObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 4, objPC.monitoringGroup);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetmonitoringGroup(SurveyGroup objPC, Boolean val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.monitoringGroup = val;
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 4, objPC.monitoringGroup, val);
  }

  /**
       * For internal use only.
       */
  private static String jdoGetname(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 5))
      return objPC.name;
    return objPC.jdoStateManager.getStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 5, objPC.name);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetname(SurveyGroup objPC, String val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.name = val;
      return;
    }
    objPC.jdoStateManager.setStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 5, objPC.name, val);
  }

  /**
       * For internal use only.
       */
  private static Long jdoGetnewLocaleSurveyId(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 6))
      return objPC.newLocaleSurveyId;
    return (Long) objPC.jdoStateManager.getObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 6, objPC.newLocaleSurveyId);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetnewLocaleSurveyId(SurveyGroup objPC, Long val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.newLocaleSurveyId = val;
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 6, objPC.newLocaleSurveyId, val);
  }

  /**
       * For internal use only.
       */
  private static Long jdoGetparentId(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 7))
      return objPC.parentId;
    return (Long) objPC.jdoStateManager.getObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 7, objPC.parentId);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetparentId(SurveyGroup objPC, Long val) {
    // Before a state manager is attached, setParentId only assigns the field.
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.parentId = val;
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 7, objPC.parentId, val);
  }

  /**
       * For internal use only.
       */
  private static String jdoGetpath(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 8))
      return objPC.path;
    return objPC.jdoStateManager.getStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 8, objPC.path);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetpath(SurveyGroup objPC, String val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.path = val;
      return;
    }
    objPC.jdoStateManager.setStringField(objPC, SurveyGroup.jdoInheritedFieldCount + 8, objPC.path, val);
  }

  /**
       * For internal use only.
       */
  private static PrivacyLevel jdoGetprivacyLevel(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 9))
      return objPC.privacyLevel;
    return (PrivacyLevel) objPC.jdoStateManager.getObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 9, objPC.privacyLevel);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetprivacyLevel(SurveyGroup objPC, PrivacyLevel val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.privacyLevel = val;
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 9, objPC.privacyLevel, val);
  }

  /**
       * For internal use only.
       */
  private static ProjectType jdoGetprojectType(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 10))
      return objPC.projectType;
    return (ProjectType) objPC.jdoStateManager.getObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 10, objPC.projectType);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetprojectType(SurveyGroup objPC, ProjectType val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.projectType = val;
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 10, objPC.projectType, val);
  }

  /**
       * For internal use only.
       */
  private static Boolean jdoGetpublished(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 11))
      return objPC.published;
    return (Boolean) objPC.jdoStateManager.getObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 11, objPC.published);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetpublished(SurveyGroup objPC, Boolean val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.published = val;
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 11, objPC.published, val);
  }

  /**
       * For internal use only.
       */
  private static Boolean jdoGetrequireDataApproval(SurveyGroup objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, SurveyGroup.jdoInheritedFieldCount + 12))
      return objPC.requireDataApproval;
    return (Boolean) objPC.jdoStateManager.getObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 12, objPC.requireDataApproval);
  }

  /**
       * For internal use only.
       */
  private static void jdoSetrequireDataApproval(SurveyGroup objPC, Boolean val) {
    // Direct write when the flags are READ_WRITE_OK or no manager is attached; otherwise the
    // change goes through setObjectField with the old value.
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.requireDataApproval = val;
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, SurveyGroup.jdoInheritedFieldCount + 12, objPC.requireDataApproval, val);
  }
}
