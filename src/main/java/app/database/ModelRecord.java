/*
 * A DBFlow model with only an integer id and a name.
 */
package app.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ModelRecord extends BaseModel {

    public int id;

    public String name;

}
