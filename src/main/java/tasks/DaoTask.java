package tasks;

import app.data.FoodDao;

/** Same FoodDao insert task as app.task.DaoTask, under the name FoodActivity uses. */
public class DaoTask extends app.task.DaoTask {
    public DaoTask(FoodDao dao, int kind, Object payload) {
        super(dao, kind, payload);
    }
}
