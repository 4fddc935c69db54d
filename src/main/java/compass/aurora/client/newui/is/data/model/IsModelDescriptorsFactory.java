/*
 * Creates table model descriptors by name. A static map links each name constant to a descriptor
 * class, and createTableDescriptor instantiates the matching class by reflection, passing it that
 * same name. Each call builds a new instance and nothing is cached.
 */
package compass.aurora.client.newui.is.data.model;

import compass.aurora.client.newui.is.data.model.descriptors.AttributeValueModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.CreateDeclarationHeaderModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.CreateDocumentHeaderModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.CreateNewsHeaderModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.FilterModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.FilterStringDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.LoggedInUserInfoModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.LoginHistoryModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.NewsModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.NewsNavModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.UserGroupModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.UserGroupsModelDescriptor;
import compass.aurora.client.newui.is.data.model.descriptors.UserModelDescriptor;

import core.aurora.client.newui.TableModelDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class IsModelDescriptorsFactory {

    /**
     * Each constant's value equals its own name. A new descriptor needs a constant here and an
     * entry in the descriptors map, or createTableDescriptor rejects it.
     */
    public static final  String NEWSNAVMODEL_MODEL_DS  = "NEWSNAVMODEL_MODEL_DS";
    public static final  String NEWSMODEL_MODEL_DS = "NEWSMODEL_MODEL_DS";
    public static final  String USERMODEL_MODEL_DS = "USERMODEL_MODEL_DS";
    public static final  String LOGGED_IN_USER_MODEL_DS = "LOGGED_IN_USER_MODEL_DS";
    public static final  String USER_LOGIN_HISTORY_MODEL_DS = "USER_LOGIN_HISTORY_MODEL_DS";
    public static final  String CREATENEWSHEADERMODEL_MODEL_DS = "CREATENEWSHEADERMODEL_MODEL_DS";
    public static final  String USERGROUPSMODEL_MODEL_DS = "USERGROUPSMODEL_MODEL_DS";
    public static final  String ATTRIBUTEVALUEMODEL_MODEL_DS = "ATTRIBUTEVALUEMODEL_MODEL_DS";
    public static final  String CREATEDOCUMENTHEADERMODEL_MODEL_DS = "CREATEDOCUMENTHEADERMODEL_MODEL_DS";
    public static final  String USERGROUPMODEL_MODEL_DS = "USERGROUPMODEL_MODEL_DS";
    public static final  String CREATEDECLARATIONHEADERMODEL_MODEL_DS = "CREATEDECLARATIONHEADERMODEL_MODEL_DS";
    public static final  String FILTER_MODEL_DS  = "FILTER_MODEL_DS";
    public static final  String FILTER_STRING_MODEL_DS  = "FILTER_STRING_MODEL_DS";

    /**
     * Holds raw Class values. Each registered class must be a TableModelDescriptor with a public
     * constructor taking one String, and this is checked only when createTableDescriptor runs.
     */
    private final static Map<String, Class> descriptors =
             new HashMap<String, Class>() {{
                 put(FILTER_STRING_MODEL_DS, FilterStringDescriptor.class);
                 put(FILTER_MODEL_DS, FilterModelDescriptor.class);
                 put(LOGGED_IN_USER_MODEL_DS, LoggedInUserInfoModelDescriptor.class);
                 put(USER_LOGIN_HISTORY_MODEL_DS, LoginHistoryModelDescriptor.class);
                 put(USERGROUPMODEL_MODEL_DS, UserGroupModelDescriptor.class);
                 put(ATTRIBUTEVALUEMODEL_MODEL_DS, AttributeValueModelDescriptor.class);
                 put(USERGROUPSMODEL_MODEL_DS, UserGroupsModelDescriptor.class);
                 put(CREATENEWSHEADERMODEL_MODEL_DS, CreateNewsHeaderModelDescriptor.class);
                 put(USERMODEL_MODEL_DS, UserModelDescriptor.class);
                 put(CREATEDECLARATIONHEADERMODEL_MODEL_DS, CreateDeclarationHeaderModelDescriptor.class);
                 put(NEWSNAVMODEL_MODEL_DS, NewsNavModelDescriptor.class);
                 put(NEWSMODEL_MODEL_DS, NewsModelDescriptor.class);
                 put(CREATEDOCUMENTHEADERMODEL_MODEL_DS, CreateDocumentHeaderModelDescriptor.class);
             }};

    public static TableModelDescriptor createTableDescriptor(String descriptorName)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException{
        // An unknown or null name finds no class and falls through to the IllegalArgumentException
        // below.
        Class c = descriptors.get(descriptorName);

        if (c != null) {
            // getConstructor finds only public constructors, so a class without a public (String)
            // constructor throws NoSuchMethodException.
            Constructor<?> konstructor = c.getConstructor(String.class);
            // The descriptor receives its registry name; for example, FILTER_MODEL_DS builds a
            // FilterModelDescriptor constructed with "FILTER_MODEL_DS". An exception thrown inside
            // the constructor arrives wrapped in InvocationTargetException. A class that is not a
            // TableModelDescriptor fails the cast with ClassCastException.
            return (TableModelDescriptor) konstructor.newInstance(descriptorName);
        }
        throw new IllegalArgumentException("Descriptor with name=" + descriptorName + " doesn't exist!");
    }


}
