/*
 * Holds one step of a work order's instructions, plus the WorkOrderInstructions wrapper that
 * parses a list of them. Most fields map to JSON keys. qtyPreviouslyFulfilled and
 * qtyAvailableReady are local counters without keys, filled by deserialize and by setQtyReady.
 * WorkOrder reads the wrapper's list through the package-private getInstructionList and uses the
 * last step's QtyFulfilled to judge completion.
 */
package com.dortevia.mobile.objects.manufacturing;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderInstruction extends FishbowlObject {

    @SerializedName("BomInstructionItemID")
    private int bomInstructionItemId;

    @SerializedName("DateFirstReady")
    private Date dateFirstReady;

    @SerializedName("DateLastFulfilled")
    private Date dateLastFulfilled;

    @SerializedName("Description")
    private String description;

    @SerializedName("Details")
    private String details;

    @SerializedName("ID")
    private int id;

    /**
     * The JSON SortOrder value is kept as the step number. Nothing here sorts by it, so list order
     * is the order received.
     */
    @SerializedName("SortOrder")
    private int instructionNum;

    @SerializedName("Name")
    private String name;

    @SerializedName("QtyFulfilled")
    private int qtyFulfilled;

    @SerializedName("QtyReady")
    private int qtyReady;

    @SerializedName("URL")
    private String url;

    @SerializedName("WOID")
    private int woId;

    /**
     * qtyPreviouslyFulfilled records QtyFulfilled as parsed from an array, so it stays fixed while
     * setQtyFulfilled changes the current value.
     */
    private int qtyPreviouslyFulfilled;
    private int qtyAvailableReady;

    public WorkOrderInstruction() {
        setJsonObjectName("WOInstruction");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getWoId() {
        return woId;
    }

    public void setWoId(int woId) {
        this.woId = woId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getInstructionNum() {
        return instructionNum;
    }

    public void setInstructionNum(int instructionNum) {
        this.instructionNum = instructionNum;
    }

    public int getBomInstructionItemId() {
        return bomInstructionItemId;
    }

    public void setBomInstructionItemId(int bomInstructionItemId) {
        this.bomInstructionItemId = bomInstructionItemId;
    }

    public int getQtyReady() {
        return qtyReady;
    }

    /**
     * The first call that finds qtyAvailableReady at 0 copies the new value into it, and later
     * calls leave it alone. setQtyReady(5) then setQtyReady(3) leaves available at 5 and ready at
     * 3. Gson fills qtyReady through the field rather than this setter, so parsing alone does not
     * set qtyAvailableReady.
     */
    public void setQtyReady(int qtyReady) {
        if (qtyAvailableReady == 0) {
            qtyAvailableReady = qtyReady;
        }
        this.qtyReady = qtyReady;
    }

    public int getQtyAvailableReady() {
        return qtyAvailableReady;
    }

    public void setQtyAvailableReady(int qtyAvailableReady) {
        this.qtyAvailableReady = qtyAvailableReady;
    }

    public int getQtyFulfilled() {
        return qtyFulfilled;
    }

    public void setQtyFulfilled(int qtyFulfilled) {
        this.qtyFulfilled = qtyFulfilled;
    }

    public int getQtyPreviouslyFulfilled() {
        return qtyPreviouslyFulfilled;
    }

    public void setQtyPreviouslyFulfilled(int qtyPreviouslyFulfilled) {
        this.qtyPreviouslyFulfilled = qtyPreviouslyFulfilled;
    }

    public Date getDateFirstReady() {
        return dateFirstReady;
    }

    public void setDateFirstReady(Date dateFirstReady) {
        this.dateFirstReady = dateFirstReady;
    }

    public Date getDateLastFulfilled() {
        return dateLastFulfilled;
    }

    public void setDateLastFulfilled(Date dateLastFulfilled) {
        this.dateLastFulfilled = dateLastFulfilled;
    }

    public String getJson() {
        return GsonParser.getJson(this);
    }

    /**
     * Plain Gson output, without the GsonParser settings that getJson uses.
     */
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Keeps the list under the key WOInstruction and is its own JsonDeserializer; WorkOrder
     * registers an instance of it as an adapter.
     */
    public static class WorkOrderInstructions extends FishbowlObject implements JsonDeserializer<WorkOrderInstructions> {
        @SerializedName("WOInstruction")
        private List<WorkOrderInstruction> instructionList;

        WorkOrderInstructions() {
            setJsonObjectName("WOInstructions");
        }

        /**
         * Never returns null; it returns the backing list itself, so callers share it with this
         * wrapper.
         */
        List<WorkOrderInstruction> getInstructionList() {
            checkItemList();
            return instructionList;
        }

        public void setInstructionList(List<WorkOrderInstruction> instructionList) {
            this.instructionList = instructionList;
        }

        public void add(WorkOrderInstruction instruction) {
            checkItemList();
            instructionList.add(instruction);
        }

        private void checkItemList() {
            if (instructionList == null) {
                instructionList = new ArrayList<WorkOrderInstruction>();
            }
        }

        public String getJson() {
            return GsonParser.getJson(this);
        }

        public String toString() {
            return getJson();
        }

        /**
         * Any value other than an object, such as a string or an array, yields an empty wrapper
         * instead of failing. Inside the object, WOInstruction may be an array or a single
         * instruction.
         */
        @Override
        public WorkOrderInstructions deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            // This Gson has no extra adapters, so instruction fields are mapped reflectively.
            Gson gson = GsonParser.getGsonBuilder().create();
            WorkOrderInstructions instructions = new WorkOrderInstructions();
            if (!element.isJsonObject()) {
                return instructions;
            }

            JsonObject jsonObject = element.getAsJsonObject();
            JsonElement instructionElement = jsonObject.get("WOInstruction");
            if (instructionElement.isJsonArray()) {
                JsonArray array = jsonObject.getAsJsonArray("WOInstruction");
                for (JsonElement instructionArrayElement : array) {
                    WorkOrderInstruction instruction = gson.fromJson(instructionArrayElement, WorkOrderInstruction.class);
                    // Records the fulfilled quantity as received. Only this array path sets it, so
                    // an instruction parsed in the single-object branch keeps
                    // qtyPreviouslyFulfilled at 0.
                    instruction.setQtyPreviouslyFulfilled(instruction.getQtyFulfilled());
                    instructions.add(instruction);
                }
            } else {
                JsonElement instructionObjectElement = jsonObject.get("WOInstruction");
                WorkOrderInstruction instruction = gson.fromJson(instructionObjectElement, WorkOrderInstruction.class);
                instructions.add(instruction);
            }
            return instructions;
        }
    }
}
