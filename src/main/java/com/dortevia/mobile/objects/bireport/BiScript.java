package com.dortevia.mobile.objects.bireport;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.BiScriptRepository;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.bireport.reportparam.DateRangeParam;
import com.dortevia.mobile.util.Util;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stored BI script whose data holds the raw page with include tags and query parameter
 * placeholders. getFullHtml expands both and keeps the result in fullHtml, and
 * replaceScriptIncludes also writes the expanded text back into data.
 */
public class BiScript extends FishbowlObject {
    private int id;
    private String name;
    private String description;
    private String data;
    private boolean active;
    private String note;
    private int typeId;
    private Integer fbVersion;
    private String fbName;
    private boolean published;
    private String fullHtml;

    /**
     * Compiled once from the includable types only, so it matches tags such as {% Template
     * Order_Header %} but never Page or All tags.
     */
    private static final Pattern INCLUDE_PATTERN = Pattern.compile(BiScriptTypeConst.getRegex());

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public Integer getFbVersion() {
        return fbVersion;
    }

    public void setFbVersion(Integer fbVersion) {
        this.fbVersion = fbVersion;
    }

    public String getFbName() {
        return fbName;
    }

    public void setFbName(String fbName) {
        this.fbName = fbName;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setFullHtml(String fullHtml) {
        this.fullHtml = fullHtml;
    }

    /**
     * Returns a complete html page where all page types related to this report are added into this page
     */
    public String getFullHtml(BiScriptRepository biScriptRepository, String savedReportData) {
        // Once built, the page is returned as is, so a later call with different savedReportData
        // still gets the first result unless setFullHtml replaces the cache first.
        if (!Util.isEmpty(fullHtml)) {
            return fullHtml;
        }

        // add includable types like scripts, templates, and css styles into this page
        String result = replaceScriptIncludes(biScriptRepository);

        // replace all js methods with the android equivalent
        for (Method apiRequest : JsRequests.class.getDeclaredMethods()) {
            // This is a plain text replace, so a method name is prefixed wherever it appears,
            // including inside longer identifiers and ordinary text. For example, getUser inside
            // getUserName gives android.getUserName.
            result = result.replace(apiRequest.getName(), "android." + apiRequest.getName());
        }

        // get query parameter inputs
        Set<QueryParameter> queryParameters = getQueryParameters(result);

        // fill in query parameters with saved report data
        result = replaceQueryParams(result, queryParameters, savedReportData);

        // This is null when any parameter resolved to nothing; the cache then stays unset and the
        // caller gets an empty page.
        fullHtml = result;

        return fullHtml == null ? "" : fullHtml;
    }

    /**
     * query scripts of the supported include types within the html document and add to the full html document
     */
    private String replaceScriptIncludes(BiScriptRepository biScriptRepository) {
        // include templates within this document, resolving nested includes up to 3 passes
        for (int i = 0; i < 3; i++) {
            // Matching runs on data, which is rewritten in place below, so each pass sees the
            // includes pulled in by the previous one and the expansion stays in data afterwards.
            // Includes nested deeper than three levels remain as tags.
            Matcher matcher = INCLUDE_PATTERN.matcher(data);
            List<String> includeTags = new ArrayList<>();
            while (matcher.find()) {
                String includeTag = matcher.group();
                includeTags.add(includeTag);
            }
            if (Util.isEmpty(includeTags)) {
                break;
            }

            for (String includeTag : includeTags) {
                // The tag layout is "{% Type Name %}": index 1 is the type and index 2 is the
                // name. The regex allows no spaces in the name, so stored names with spaces are
                // written with underscores; for example, Order_Header looks up "Order Header".
                String[] split = includeTag.split(" ");
                BiScriptTypeConst includeTypeConst = BiScriptTypeConst.getConst(split[1]);

                String tagName = split[2].replace("_", " ");
                // retrieve stored script and replace the include tag with its data
                BiScript biScript = biScriptRepository.findByNameAndType(tagName, includeTypeConst.getId());
                // An unknown include stays in data and keeps matching, so it is looked up again on
                // every remaining pass.
                if (biScript != null) {
                    // Replaces every copy of the same tag at once.
                    data = data.replace(includeTag, biScript.getData());
                }
            }
        }

        return data;
    }


    /**
     * search the document for query parameter type declarations
     */
    private Set<QueryParameter> getQueryParameters(String fullHtml) {
        // Get a Set of all matching query parameters from this report's data
        Set<QueryParameter> queryParameters = new LinkedHashSet<>();
        // LinkedHashSet keeps first-appearance order, which is the order placeholders are
        // substituted in.
        Matcher matcher = Pattern.compile(QueryParamTypeConst.getRegex()).matcher(fullHtml);
        while (matcher.find()) {
            queryParameters.add(new QueryParameter(matcher.group()));
        }

        return queryParameters;
    }

    /**
     * add query parameter values onto document for processing
     */
    private String replaceQueryParams(String fullHtml, Set<QueryParameter> queryParameters, String savedReportData) {
        // fill in default values that were saved from a previous user interaction with this report
        JsonObject savedReportDataJson = null;
        // Saved data must be a JSON object. Malformed text makes the parser throw, and any other
        // JSON value throws on getAsJsonObject.
        if (!Util.isEmpty(savedReportData)  && JsonParser.parseString(savedReportData) != null) {
            savedReportDataJson = JsonParser.parseString(savedReportData).getAsJsonObject();
        }
        for (QueryParameter queryParameter : queryParameters) {
            // replace default values with previously user selected values
            if (savedReportDataJson != null && savedReportDataJson.get(queryParameter.getParam()) != null) {
                queryParameter.setData(savedReportDataJson.get(queryParameter.getParam()).getAsString());
            }

            String queryParamValue = null;

            // replace query parameter with the data that was given as the default value
            switch (queryParameter.getType()) {
                case DATE_RANGE:
                    DateRangeParam dateRangeParam = new DateRangeParam(queryParameter.getData());
                    // see if this date range is a common date range
                    DateRangeParam.DateRangeFilter commonDateRange = DateRangeParam.dateRangeFilterMap
                            .get(Util.capitalizeLine(queryParameter.getData().split(":")[0]));
                    if (commonDateRange != null) {
                        dateRangeParam.setDateFrom(commonDateRange.getFrom());
                        dateRangeParam.setDateTo(commonDateRange.getTo());
                    }
                    queryParamValue = dateRangeParam.getData();
                    break;
                case LIST: // the selected option is marked with a leading ^, e.g.^Custom:%:
                    queryParamValue = "";
                    // If several entries are marked, the last one wins. If none is marked, the
                    // value stays empty and the whole page is dropped below. For example,
                    // "A:1,^B:2" gives 2.
                    for (String value : queryParameter.getData().split(",")) {
                        if (value.contains("^")) {
                            queryParamValue = value.replace("^", "");
                            if (queryParamValue.contains(":")) {
                                queryParamValue = queryParamValue.split(":")[1];
                            }
                        }
                    }
                    break;
                case BOM:
                case CARRIER:
                case CUSTOMER:
                case CUSTOMER_GROUP:
                case LOCATION:
                case LOCATION_GROUP:
                case PART:
                case PRODUCT:
                case QB_CLASS:
                case RECEIPT:
                case SHIPMENT:
                case VENDOR:
                case WORK_ORDER:
                case USER:
                    queryParamValue = queryParameter.getData();
                    // Selection data may be "label:id", and only the part after the first colon is
                    // used, so "Acme:42" gives 42. An id of -1 becomes %, the same value buildCode
                    // writes for an optional parameter.
                    if (queryParamValue.contains(":")) {
                        queryParamValue = queryParameter.getData().split(":")[1];
                    }
                    if (queryParamValue.equals("-1")) {
                        queryParamValue = "%";
                    }
                    break;
                default:
                    queryParamValue = queryParameter.getData();
                    break;
            }
            // One empty value aborts the whole substitution, not just this placeholder.
            if (Util.isEmpty(queryParamValue)) {
                return null;
            }
            // Replaces every occurrence of this placeholder in the page.
            fullHtml = fullHtml.replace(queryParameter.getParam(), queryParamValue);
        }

        return fullHtml;
    }


    @Override
    public Column getColumn1(Context context) {
        return new Column(context, R.string.sort_name, this.name, false);
    }

    @Override
    public Column getColumn2(Context context) {
        return new Column(context, R.string.sort_description, this.description, false);
    }

    @Override
    public String getJson() {
        return null;
    }
}
