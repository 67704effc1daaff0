/*
 * Serializes Account to and from JSON with Gson. The abstract class only forwards its nineteen
 * values to $$AutoValue_Account; the nested GsonTypeAdapter does the work, writing every property
 * under a fixed key and reading the same keys back into a new AutoValue_Account. Each property
 * type's adapter is looked up from the shared Gson once and kept in a field, so repeated reads and
 * writes reuse it. write and read agree on key names but not on order: read accepts keys in any
 * order, skips unknown ones and treats explicit nulls like absent keys.
 */
package com.evdedor.android.funds.model;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.R;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 * Adds the Gson adapter for Account. Missing or null keys keep their defaults.
 */
abstract class $AutoValue_Account extends $$AutoValue_Account {

  /**
   * read builds AutoValue_Account with these nineteen arguments in this same order, so a
   * reordering here must be matched there and in the superclass.
   */
  $AutoValue_Account(
      Long id,
      Account.Type type,
      String name,
      String country,
      String bankName,
      Boolean verified,
      String accountHolder,
      String accountNumber,
      String routingNumber,
      Account.AccountType accountType,
      String transitBranchNumber,
      String financialInstNumber,
      Boolean autoWithdraw,
      BigDecimal autoWithdrawMinimumBalance,
      Account.HyperwalletVerificationStatus hyperwalletVerificationStatus,
      AutoWithdrawConfig autoWithdrawConfig,
      Account.AchVerificationType achVerificationType,
      AchVerificationStatus achVerificationStatus,
      List<DisplayNotifications> displayNotifications) {
    super(id, type, name, country, bankName, verified, accountHolder, accountNumber, routingNumber, accountType, transitBranchNumber, financialInstNumber, autoWithdraw, autoWithdrawMinimumBalance, hyperwalletVerificationStatus, autoWithdrawConfig, achVerificationType, achVerificationStatus, displayNotifications);
  }

  /**
   * Converts one Account to one JSON object and back. An instance holds the Gson it was built with
   * and fills its adapter fields lazily, the first time each type is needed.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Account> {
    /**
     * Source of every nested adapter, so field values are written and read with whatever custom
     * adapters and settings this Gson carries.
     */
    private final Gson gson;
    /**
     * Each adapter field starts null and is set on first use; volatile makes a value written by
     * one thread visible to others. Two threads racing on the same field may each fetch an adapter
     * from the Gson, and the later write stays.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Account.Type> typeAdapter;
    /**
     * Shared by the eight String properties, from name to financialInstNumber, so whichever of
     * them is handled first fetches it for all.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Shared by verified and autoWithdraw.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Account.AccountType> accountTypeAdapter;
    private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
    private volatile TypeAdapter<Account.HyperwalletVerificationStatus> hyperwalletVerificationStatusAdapter;
    private volatile TypeAdapter<AutoWithdrawConfig> autoWithdrawConfigAdapter;
    private volatile TypeAdapter<Account.AchVerificationType> achVerificationTypeAdapter;
    private volatile TypeAdapter<AchVerificationStatus> achVerificationStatusAdapter;
    /**
     * Needs a parameterized type token, since List.class alone would lose the DisplayNotifications
     * element type.
     */
    private volatile TypeAdapter<List<DisplayNotifications>> listDisplayNotificationsAdapter;

    /**
     * Nothing is fetched here; every adapter is resolved on first use.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes a JSON object with all nineteen keys in declaration order, from id to
     * displayNotifications. A null property gets nullValue, which Gson's JsonWriter emits as null
     * when serializeNulls is on and otherwise drops together with its key, so through a Gson with
     * default settings an Account with only id 7 writes as {"id":7}. The unchecked warning comes
     * from the List cast below.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, Account object) throws IOException {
      // A null Account becomes a bare JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Key names are written literally and must match the case labels in read, or a round trip
      // loses that property.
      jsonWriter.name("id");
      // Every property follows the same pattern: a null value writes null, otherwise the cached
      // adapter writes it.
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the field once into a local so the null check and the write below use the same
        // adapter even if another thread sets the field meanwhile.
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.gson.getAdapter(Long.class);
          this.longAdapter = longAdapter;
        }
        longAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Account.Type> typeAdapter = this.typeAdapter;
        if (typeAdapter == null) {
          // Enum values go through whatever adapter Gson has for the type; Gson's built-in enum
          // adapter writes the constant's name or its @SerializedName value.
          typeAdapter = this.gson.getAdapter(Account.Type.class);
          this.typeAdapter = typeAdapter;
        }
        typeAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("country");
      if (object.getCountry() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCountry());
      }
      jsonWriter.name("bankName");
      if (object.getBankName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getBankName());
      }
      jsonWriter.name("verified");
      if (object.getVerified() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.getVerified());
      }
      jsonWriter.name("accountHolder");
      if (object.getAccountHolder() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getAccountHolder());
      }
      jsonWriter.name("accountNumber");
      if (object.getAccountNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getAccountNumber());
      }
      jsonWriter.name("routingNumber");
      if (object.getRoutingNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getRoutingNumber());
      }
      jsonWriter.name("accountType");
      if (object.getAccountType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Account.AccountType> accountTypeAdapter = this.accountTypeAdapter;
        if (accountTypeAdapter == null) {
          accountTypeAdapter = this.gson.getAdapter(Account.AccountType.class);
          this.accountTypeAdapter = accountTypeAdapter;
        }
        accountTypeAdapter.write(jsonWriter, object.getAccountType());
      }
      jsonWriter.name("transitBranchNumber");
      if (object.getTransitBranchNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getTransitBranchNumber());
      }
      jsonWriter.name("financialInstNumber");
      if (object.getFinancialInstNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getFinancialInstNumber());
      }
      jsonWriter.name("autoWithdraw");
      if (object.getAutoWithdraw() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.getAutoWithdraw());
      }
      jsonWriter.name("autoWithdrawMinimumBalance");
      if (object.getAutoWithdrawMinimumBalance() == null) {
        jsonWriter.nullValue();
      } else {
        // Gson's built-in BigDecimal adapter writes the value with its scale, so 25.50 is written
        // as 25.50 rather than 25.5.
        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
        if (bigDecimalAdapter == null) {
          bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
          this.bigDecimalAdapter = bigDecimalAdapter;
        }
        bigDecimalAdapter.write(jsonWriter, object.getAutoWithdrawMinimumBalance());
      }
      jsonWriter.name("hyperwalletVerificationStatus");
      if (object.getHyperwalletVerificationStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Account.HyperwalletVerificationStatus> hyperwalletVerificationStatusAdapter = this.hyperwalletVerificationStatusAdapter;
        if (hyperwalletVerificationStatusAdapter == null) {
          hyperwalletVerificationStatusAdapter = this.gson.getAdapter(Account.HyperwalletVerificationStatus.class);
          this.hyperwalletVerificationStatusAdapter = hyperwalletVerificationStatusAdapter;
        }
        hyperwalletVerificationStatusAdapter.write(jsonWriter, object.getHyperwalletVerificationStatus());
      }
      jsonWriter.name("autoWithdrawConfig");
      if (object.getAutoWithdrawConfig() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AutoWithdrawConfig> autoWithdrawConfigAdapter = this.autoWithdrawConfigAdapter;
        if (autoWithdrawConfigAdapter == null) {
          // Delegates the whole nested object to AutoWithdrawConfig's own adapter, so its keys are
          // decided there.
          autoWithdrawConfigAdapter = this.gson.getAdapter(AutoWithdrawConfig.class);
          this.autoWithdrawConfigAdapter = autoWithdrawConfigAdapter;
        }
        autoWithdrawConfigAdapter.write(jsonWriter, object.getAutoWithdrawConfig());
      }
      jsonWriter.name("achVerificationType");
      if (object.getAchVerificationType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Account.AchVerificationType> achVerificationTypeAdapter = this.achVerificationTypeAdapter;
        if (achVerificationTypeAdapter == null) {
          achVerificationTypeAdapter = this.gson.getAdapter(Account.AchVerificationType.class);
          this.achVerificationTypeAdapter = achVerificationTypeAdapter;
        }
        achVerificationTypeAdapter.write(jsonWriter, object.getAchVerificationType());
      }
      jsonWriter.name("achVerificationStatus");
      if (object.getAchVerificationStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AchVerificationStatus> achVerificationStatusAdapter = this.achVerificationStatusAdapter;
        if (achVerificationStatusAdapter == null) {
          achVerificationStatusAdapter = this.gson.getAdapter(AchVerificationStatus.class);
          this.achVerificationStatusAdapter = achVerificationStatusAdapter;
        }
        achVerificationStatusAdapter.write(jsonWriter, object.getAchVerificationStatus());
      }
      jsonWriter.name("displayNotifications");
      if (object.getDisplayNotifications() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<DisplayNotifications>> listDisplayNotificationsAdapter = this.listDisplayNotificationsAdapter;
        if (listDisplayNotificationsAdapter == null) {
          // TypeToken.getParameterized returns TypeToken<?>, so the adapter comes back
          // wildcard-typed, hence the unchecked cast to the List type.
          listDisplayNotificationsAdapter = (TypeAdapter<List<DisplayNotifications>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, DisplayNotifications.class));
          this.listDisplayNotificationsAdapter = listDisplayNotificationsAdapter;
        }
        // An empty list writes as [] and stays distinct from a null list, which goes through
        // nullValue above.
        listDisplayNotificationsAdapter.write(jsonWriter, object.getDisplayNotifications());
      }
      // Closes the object after the last key; no key is left out by this method, only by the
      // writer's null setting.
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object into an Account. Every local starts null, each known key overwrites
     * its local, and the object is built only after endObject, so a truncated or malformed stream
     * throws before any Account exists. For example, {"id":7,"verified":null,"extra":[1,2]} yields
     * id 7, verified null and every other property null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Account read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null Account; nextNull consumes the token so
      // the reader stays in step for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Null is the default for every property, so an empty object {} gives an Account whose
      // nineteen values are all null.
      Long id = null;
      Account.Type type = null;
      String name = null;
      String country = null;
      String bankName = null;
      Boolean verified = null;
      String accountHolder = null;
      String accountNumber = null;
      String routingNumber = null;
      Account.AccountType accountType = null;
      String transitBranchNumber = null;
      String financialInstNumber = null;
      Boolean autoWithdraw = null;
      BigDecimal autoWithdrawMinimumBalance = null;
      Account.HyperwalletVerificationStatus hyperwalletVerificationStatus = null;
      AutoWithdrawConfig autoWithdrawConfig = null;
      Account.AchVerificationType achVerificationType = null;
      AchVerificationStatus achVerificationStatus = null;
      List<DisplayNotifications> displayNotifications = null;
      // Keys may come in any order; if one repeats, the last value wins, since each case simply
      // assigns.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, leaving the local at null; this is also why no
        // case below has to handle a NULL token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matched by exact, case-sensitive key, so "ID" or "bank_name" fall to the default branch.
        switch (_name) {
          // Parsing of the number is left to the Long adapter; a value it rejects throws out of
          // read and no Account is built.
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // Assigns whatever the adapter returns.
            id = longAdapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<Account.Type> typeAdapter = this.typeAdapter;
            if (typeAdapter == null) {
              // Gson's built-in enum adapter returns null for a name that matches no constant, so
              // an unexpected type value reads as a null type instead of failing.
              typeAdapter = this.gson.getAdapter(Account.Type.class);
              this.typeAdapter = typeAdapter;
            }
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "country": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            country = stringAdapter.read(jsonReader);
            break;
          }
          case "bankName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            bankName = stringAdapter.read(jsonReader);
            break;
          }
          case "verified": {
            // Shared with autoWithdraw, so whichever boolean key appears first fetches the
            // adapter.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            verified = booleanAdapter.read(jsonReader);
            break;
          }
          case "accountHolder": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            accountHolder = stringAdapter.read(jsonReader);
            break;
          }
          case "accountNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            accountNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "routingNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            routingNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "accountType": {
            TypeAdapter<Account.AccountType> accountTypeAdapter = this.accountTypeAdapter;
            if (accountTypeAdapter == null) {
              accountTypeAdapter = this.gson.getAdapter(Account.AccountType.class);
              this.accountTypeAdapter = accountTypeAdapter;
            }
            accountType = accountTypeAdapter.read(jsonReader);
            break;
          }
          case "transitBranchNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            transitBranchNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "financialInstNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            financialInstNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "autoWithdraw": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            autoWithdraw = booleanAdapter.read(jsonReader);
            break;
          }
          case "autoWithdrawMinimumBalance": {
            TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
            if (bigDecimalAdapter == null) {
              bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
              this.bigDecimalAdapter = bigDecimalAdapter;
            }
            // With Gson's built-in adapter both 25.50 and "25.50" read as a BigDecimal of scale 2,
            // avoiding the rounding a double would bring.
            autoWithdrawMinimumBalance = bigDecimalAdapter.read(jsonReader);
            break;
          }
          case "hyperwalletVerificationStatus": {
            TypeAdapter<Account.HyperwalletVerificationStatus> hyperwalletVerificationStatusAdapter = this.hyperwalletVerificationStatusAdapter;
            if (hyperwalletVerificationStatusAdapter == null) {
              // As with the other enums, an unknown status name reads as null under Gson's
              // built-in enum adapter.
              hyperwalletVerificationStatusAdapter = this.gson.getAdapter(Account.HyperwalletVerificationStatus.class);
              this.hyperwalletVerificationStatusAdapter = hyperwalletVerificationStatusAdapter;
            }
            hyperwalletVerificationStatus = hyperwalletVerificationStatusAdapter.read(jsonReader);
            break;
          }
          case "autoWithdrawConfig": {
            TypeAdapter<AutoWithdrawConfig> autoWithdrawConfigAdapter = this.autoWithdrawConfigAdapter;
            if (autoWithdrawConfigAdapter == null) {
              autoWithdrawConfigAdapter = this.gson.getAdapter(AutoWithdrawConfig.class);
              this.autoWithdrawConfigAdapter = autoWithdrawConfigAdapter;
            }
            autoWithdrawConfig = autoWithdrawConfigAdapter.read(jsonReader);
            break;
          }
          case "achVerificationType": {
            TypeAdapter<Account.AchVerificationType> achVerificationTypeAdapter = this.achVerificationTypeAdapter;
            if (achVerificationTypeAdapter == null) {
              achVerificationTypeAdapter = this.gson.getAdapter(Account.AchVerificationType.class);
              this.achVerificationTypeAdapter = achVerificationTypeAdapter;
            }
            achVerificationType = achVerificationTypeAdapter.read(jsonReader);
            break;
          }
          case "achVerificationStatus": {
            TypeAdapter<AchVerificationStatus> achVerificationStatusAdapter = this.achVerificationStatusAdapter;
            if (achVerificationStatusAdapter == null) {
              achVerificationStatusAdapter = this.gson.getAdapter(AchVerificationStatus.class);
              this.achVerificationStatusAdapter = achVerificationStatusAdapter;
            }
            achVerificationStatus = achVerificationStatusAdapter.read(jsonReader);
            break;
          }
          case "displayNotifications": {
            TypeAdapter<List<DisplayNotifications>> listDisplayNotificationsAdapter = this.listDisplayNotificationsAdapter;
            if (listDisplayNotificationsAdapter == null) {
              // Built the same way as in write; whichever of write or read runs first caches it
              // for both.
              listDisplayNotificationsAdapter = (TypeAdapter<List<DisplayNotifications>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, DisplayNotifications.class));
              this.listDisplayNotificationsAdapter = listDisplayNotificationsAdapter;
            }
            // The list adapter reads each array element with the adapter Gson has for
            // DisplayNotifications.
            displayNotifications = listDisplayNotificationsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, nested objects and arrays included, so extra fields
            // in the input do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      // Requires the closing brace; hasNext is false here because every name and value before it
      // was consumed.
      jsonReader.endObject();
      // Returns a new instance even when no key matched; the only null result is the JSON null
      // handled at the top.
      return new AutoValue_Account(id, type, name, country, bankName, verified, accountHolder, accountNumber, routingNumber, accountType, transitBranchNumber, financialInstNumber, autoWithdraw, autoWithdrawMinimumBalance, hyperwalletVerificationStatus, autoWithdrawConfig, achVerificationType, achVerificationStatus, displayNotifications);
    }
  }

}
