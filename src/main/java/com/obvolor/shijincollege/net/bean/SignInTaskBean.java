/*
 * Holds two task lists, task_new and task_daily, each paired with an int finish field, and defines
 * the element type of each list as a nested class. TaskNewDTO and TaskDailyDTO declare the same
 * five fields with the same types and accessors, but they are separate types, so code cannot pass
 * one where the other is expected.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.List;

public class SignInTaskBean {

    /**
     * Both finish fields are plain ints; nothing in this class ties them to the size of either
     * list or to the is_finish values of its items.
     */
    private int task_daily_finish;
    private int task_new_finish;
    /**
     * Both lists start as null, so the getters return null until the setters run or the object is
     * filled from data.
     */
    private List<TaskNewDTO> task_new;
    private List<TaskDailyDTO> task_daily;

    public List<TaskNewDTO> getTask_new() {
        return task_new;
    }

    public void setTask_new(List<TaskNewDTO> task_new) {
        this.task_new = task_new;
    }

    public int getTask_new_finish() {
        return task_new_finish;
    }

    public void setTask_new_finish(int task_new_finish) {
        this.task_new_finish = task_new_finish;
    }

    public List<TaskDailyDTO> getTask_daily() {
        return task_daily;
    }

    public void setTask_daily(List<TaskDailyDTO> task_daily) {
        this.task_daily = task_daily;
    }

    public int getTask_daily_finish() {
        return task_daily_finish;
    }

    public void setTask_daily_finish(int task_daily_finish) {
        this.task_daily_finish = task_daily_finish;
    }


    /**
     * Element type of task_daily. is_finish is an int, not a boolean, so callers compare it to a
     * number.
     */
    public static class TaskDailyDTO {

        private String task_name;
        private String task_desc;
        private int points;
        private int is_finish;
        private String task_type;

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getTask_desc() {
            return task_desc;
        }

        public void setTask_desc(String task_desc) {
            this.task_desc = task_desc;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }
    }

    /**
     * Element type of task_new, with the same fields as TaskDailyDTO but a distinct type.
     */
    public static class TaskNewDTO {

        private String task_name;
        private String task_desc;
        private int points;
        private int is_finish;
        private String task_type;

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getTask_desc() {
            return task_desc;
        }

        public void setTask_desc(String task_desc) {
            this.task_desc = task_desc;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }
    }
}
