/* Stand-in for the game's native library (libgame.so): each native method of MokBillingManager
   that its code calls prints one line through Java's System.out naming what the game was told. */
#include <jni.h>
#include <stdio.h>

static void tell(JNIEnv *env, const char *line)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
		(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

#define TOLD(name) \
	JNIEXPORT void JNICALL Java_com_mireto_mechstorm_MokBillingManager_##name(JNIEnv *env, jclass cls) \
	{ \
		tell(env, "game: " #name); \
	}

#define TOLD_NUMBER(name) \
	JNIEXPORT void JNICALL Java_com_mireto_mechstorm_MokBillingManager_##name(JNIEnv *env, jclass cls, jint number) \
	{ \
		char line[64]; \
		snprintf(line, sizeof line, "game: " #name " %d", (int) number); \
		tell(env, line); \
	}

TOLD(modifyforbuyjiashi)
TOLD(modifyforbuyjiashifailed)
TOLD(modifyforbuytishi)
TOLD(modifyforbuytishifailed)
TOLD(modifyforbuychongpai)
TOLD(modifyforbuychongpaifailed)
TOLD(modifyforbuyfuhuo)
TOLD(modifyforbuyfuhuofailed)
TOLD(modifyforbuyjiashi30)
TOLD(modifyforbuyjiashi30failed)
TOLD(modifyforbuycoinshi)
TOLD(modifyforbuycoinshifailed)
TOLD_NUMBER(modifyforbuycoiner)
TOLD(modifyforbuycoinerfailed)
TOLD(modifyforbuyqiandao)
TOLD(modifyforbuyqiandaofailed)
TOLD_NUMBER(modifyforbuyjiesuo)
TOLD(modifyforbuyjiesuofailed)
TOLD(modifyforbuytili)
TOLD(modifyforbuytilifailed)
TOLD(modifyforbuydaojulibao)
TOLD(modifyforbuydaojulibaofailed)
TOLD(modifyforbuytilibig)
TOLD(modifyforbuytilibigfailed)
TOLD(modifyforbuyBuyGold)
TOLD(modifyforbuyBuyGoldfailed)
TOLD(modifyforbuyjingxi)
TOLD(modifyforbuyjingxifailed)
TOLD(modifyforbuyChaozhi)
TOLD(modifyforbuyChaozhifailed)
TOLD(modifyforbuyxinshou)
TOLD(modifyforbuyxinshoufailed)
